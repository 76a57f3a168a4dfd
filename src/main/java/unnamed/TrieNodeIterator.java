/*
 * Depth-first iterator over a trie whose node buffers hold both elements and child TrieNode
 * entries. path keeps one NodeCursor per level, and currentIndex is the level whose cursor is on
 * the next element. descend() walks down through child nodes until a cursor has an element.
 * advance() climbs back up when a level runs out, stepping each parent past the finished child.
 * hasNextValue is cleared once no level is left.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.TrieNode;

import java.util.Iterator;
import java.util.List;

public class TrieNodeIterator implements Iterator<Object>, IterableMarker {
    public int currentIndex;
    public boolean hasNextValue = true;
    /**
     * Starts with the root cursor; descend() adds deeper cursors and reuses them afterwards.
     */
    public final List path = kotlin.collections.CollectionsKt.mutableListOf(new NodeCursor());

    public TrieNodeIterator(TrieNode trieNode) {
        NodeCursor cursor = (NodeCursor) this.path.get(0);
        cursor.getClass();
        cursor.buffer = trieNode.getBuffer();
        cursor.index = 0;
        this.currentIndex = 0;
        // Positions on the first element up front, so hasNext() is correct before any next(); an
        // empty root leaves hasNextValue false.
        advance();
    }

    public final void advance() {
        int i2 = this.currentIndex;
        List list = this.path;
        if (((NodeCursor) list.get(i2)).hasNextElement()) {
            return;
        }
        // Walks from the current level toward the root, so deeper levels finish before their
        // parents move on.
        for (int i3 = this.currentIndex; -1 < i3; i3--) {
            int descend = descend(i3);
            if (descend == -1) {
                // skip the current entry on this level and try descending again
                NodeCursor current = (NodeCursor) list.get(i3);
                if (current.index < current.buffer.length) {
                    NodeCursor sameCursor = (NodeCursor) list.get(i3);
                    int i4 = sameCursor.index;
                    int length = sameCursor.buffer.length;
                    sameCursor.index = i4 + 1;
                    descend = descend(i3);
                }
            }
            if (descend != -1) {
                this.currentIndex = descend;
                return;
            }
            // Moves the parent past the exhausted child, so the next round resumes on the parent's
            // following entry.
            if (i3 > 0) {
                NodeCursor cursor = (NodeCursor) list.get(i3 - 1);
                int i4 = cursor.index;
                Object[] objArr = cursor.buffer;
                int length = objArr.length;
                cursor.index = i4 + 1;
            }
            NodeCursor cursor2 = (NodeCursor) list.get(i3);
            TrieNode.Companion.getClass();
            // The exhausted level gets an empty buffer, so its cursor reports nothing until
            // descend() refills it.
            cursor2.buffer = TrieNode.EMPTY.getBuffer();
            cursor2.index = 0;
        }
        this.hasNextValue = false;
    }

    public final int descend(int i2) {
        List list = this.path;
        if (((NodeCursor) list.get(i2)).hasNextElement()) {
            return i2;
        }
        NodeCursor cursor = (NodeCursor) list.get(i2);
        int i3 = cursor.index;
        Object[] objArr = cursor.buffer;
        // Only a child TrieNode at the cursor position is followed; anything else ends the descent
        // with -1.
        if (i3 < objArr.length && (objArr[i3] instanceof TrieNode)) {
            NodeCursor cursor2 = (NodeCursor) list.get(i2);
            int i4 = cursor2.index;
            Object[] objArr2 = cursor2.buffer;
            boolean z3 = false;
            if (i4 < objArr2.length && (objArr2[i4] instanceof TrieNode)) {
                z3 = true;
            }
            Object obj = objArr2[i4];
            obj.getClass();
            TrieNode trieNode = (TrieNode) obj;
            int i5 = i2 + 1;
            // The path grows only the first time this depth is reached.
            if (i5 == list.size()) {
                list.add(new NodeCursor());
            }
            NodeCursor cursor3 = (NodeCursor) list.get(i5);
            cursor3.getClass();
            cursor3.buffer = trieNode.getBuffer();
            cursor3.index = 0;
            // Recurses until a level holds an element, and that level becomes currentIndex.
            return descend(i5);
        }
        return -1;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public Object next() {
        if (this.hasNextValue) {
            NodeCursor cursor = (NodeCursor) this.path.get(this.currentIndex);
            cursor.hasNextElement();
            Object[] objArr = cursor.buffer;
            int i2 = cursor.index;
            // The cursor is stepped past the element before advance() looks for the next one, so
            // hasNext() already reflects the position after this element.
            cursor.index = i2 + 1;
            Object obj = objArr[i2];
            advance();
            return obj;
        }
        FailureThrower.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
