/*
 * Iterates a mutable trie map builder and supports removal. next checks the builder's modCount
 * against the expected value, records the current key from the cursor at pathLastIndex and lets
 * the base class advance. remove deletes that key through the map. If more keys follow, it
 * rebuilds the cursor path to the next key with findKeyPath, since removal can restructure the
 * trie.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

public class ImmutableMapIterator extends TrieMapBaseIterator {
    public int expectedModCount;
    public Object currentKey;
    public final TrieMapBuilder map;
    public boolean canRemove;

    public ImmutableMapIterator(TrieMapBuilder builder, TrieNodeCursor[] path) {
        super(builder.root, path);
        this.map = builder;
        this.expectedModCount = builder.modCount;
    }

    /**
     * Rebuilds path from level i2 down to the node holding key obj with hash i. Each level reads a
     * 5-bit hash segment at shift i2 * 5; e.g. level 2 reads bits 10 to 14. A bitmap bit marks
     * either an inline entry, where the search ends, or a child node, which is descended. Past
     * shift 30, e.g. level 7 at shift 35, the node is a collision node.
     */
    public final void findKeyPath(int i, TrieNode trieNode, Object obj, int i2) {
        int i3 = i2 * 5;
        TrieNodeCursor[] path = this.path;
        if (i3 <= 30) {
            int i4 = 1 << TrieUtils.indexSegment(i, i3);
            if (trieNode.hasEntryAt$runtime(i4)) {
                int entryKeyIndex$runtime = trieNode.entryKeyIndex$runtime(i4);
                // Entries take two buffer slots, key then value, so the cursor's bound is twice
                // the entry count.
                path[i2].reset(trieNode.entryCount$runtime() * 2, entryKeyIndex$runtime, trieNode.getBuffer$runtime());
                this.pathLastIndex = i2;
                return;
            }
            int nodeIndex$runtime = trieNode.nodeIndex$runtime(i4);
            TrieNode nodeAtIndex$runtime = trieNode.nodeAtIndex$runtime(nodeIndex$runtime);
            path[i2].reset(trieNode.entryCount$runtime() * 2, nodeIndex$runtime, trieNode.getBuffer$runtime());
            findKeyPath(i, nodeAtIndex$runtime, obj, i2 + 1);
            return;
        }
        // Collision node: scan its key/value pairs until the key is found
        path[i2].reset(trieNode.getBuffer$runtime().length, 0, trieNode.getBuffer$runtime());
        // The key must be present here, since the only exit is a match.
        while (true) {
            TrieNodeCursor cursor = this.path[i2];
            if (Intrinsics.areEqual(cursor.buffer[cursor.index], obj)) {
                this.pathLastIndex = i2;
                return;
            }
            cursor.index += 2;
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            TaskDispatcher.throwConcurrentModification();
            return null;
        }
        if (this.hasMore) {
            TrieNodeCursor cursor = this.path[this.pathLastIndex];
            this.currentKey = cursor.buffer[cursor.index];
            this.canRemove = true;
            return super.next();
        }
        FailureThrower.throwNoSuchElementEmpty();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.canRemove) {
            io.sentry.f.g();
            return;
        }
        if (this.hasMore) {
            if (!this.hasMore) {
                FailureThrower.throwNoSuchElementEmpty();
                return;
            }
            TrieNodeCursor cursor = this.path[this.pathLastIndex];
            Object nextKey = cursor.buffer[cursor.index];
            Object obj = this.currentKey;
            TrieMapBuilder builder = this.map;
            CoreUtils.asMutableMap(builder).remove(obj);
            findKeyPath(nextKey != null ? nextKey.hashCode() : 0, builder.root, nextKey, 0);
        } else {
            Object key = this.currentKey;
            TrieMapBuilder map = this.map;
            CoreUtils.asMutableMap(map).remove(key);
        }
        this.currentKey = null;
        this.canRemove = false;
        // Resyncing expectedModCount lets the iterator's own removal pass the next modCount check.
        this.expectedModCount = this.map.modCount;
    }
}
