/*
 * Presents the keys of a persistent map as a read-only set without copying them: contains and size
 * are answered by the map, and iteration walks the map's own structure. Every method casts the
 * stored map to the class that kind selects. A map of the other class therefore throws
 * ClassCastException on the first call, not at construction.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;

import java.util.Iterator;

import kotlin.collections.AbstractMap;

public final class PersistentCollectionView extends BaseSet implements ReadOnlySet {
    // 0 views a PersistentHashMap, anything else a PersistentOrderedMap
    public final int kind;
    public final AbstractMap map;

    public PersistentCollectionView(AbstractMap abstractMap, int i) {
        super();
        this.kind = i;
        this.map = abstractMap;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                return ((PersistentHashMap) this.map).containsKey(element);
            default:
                return ((PersistentOrderedMap) this.map).containsKey(element);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((PersistentHashMap) this.map).size();
            default:
                return ((PersistentOrderedMap) this.map).size();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Hash-map keys are iterated from the root trie node with eight fresh key cursors,
                // built in a new array on each call, so iterators never share cursor state.
                TrieNode node = ((PersistentHashMap) this.map).getNode$runtime();
                TrieNodeCursor[] cursors = new TrieNodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new TrieNodeKeyCursor(1);
                }
                return new HashMapKeysIterator(node, cursors);
            default:
                return new OrderedMapIterator((PersistentOrderedMap) this.map, 1);
        }
    }
}
