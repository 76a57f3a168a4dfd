/*
 * Key-set view over one of two map types, chosen by kind: 0 treats the map as a TrieHashMap, any
 * other value as a LinkedTrieHashMap. Size, membership, clearing, iteration and removal all go
 * straight to the backing map, so the view and the map stay in step, while add always throws. If
 * kind and the map's actual type disagree, the first call fails with ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchingCollectionView extends SizedAbstractSet {
   public final int kind;
   public final AbstractEntryMap map;

   public SwitchingCollectionView(AbstractEntryMap map, int kind) {
      super(0);
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final boolean add(Object element) {
      switch(this.kind) {
         case 0:
            // Both branches throw, so keys can enter only through the map itself.
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      switch(this.kind) {
         case 0:
            ((TrieHashMap)this.map).clear();
            return;
         default:
            ((LinkedTrieHashMap)this.map).clear();
      }
   }

   @Override
   public final boolean contains(Object element) {
      switch(this.kind) {
         case 0:
            return ((TrieHashMap)this.map).containsKey(element);
         default:
            // The linked variant checks membership in its entryMap field rather than calling
            // containsKey on itself.
            return ((LinkedTrieHashMap)this.map).entryMap.containsKey(element);
      }
   }

   @Override
   public final int getSize() {
      switch(this.kind) {
         case 0:
            return ((TrieHashMap)this.map).size();
         default:
            return ((LinkedTrieHashMap)this.map).size();
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
         case 0:
            {
               TrieHashMap trieMap = (TrieHashMap)this.map;
               // The trie iterator gets a fresh array of eight cursors, each a KeyNodeCursor built
               // with 1; the linked variant passes the same 1 to its own iterator.
               TrieNodeCursor[] cursors = new TrieNodeCursor[8];

               for(int i = 0; i < 8; ++i) {
                  cursors[i] = new KeyNodeCursor(1);
               }

               return new TrieKeyIterator(trieMap, cursors);
            }
         default:
            {
               LinkedTrieHashMap linkedMap = (LinkedTrieHashMap)this.map;
               return new LinkedTrieKeyIterator(linkedMap, 1);
            }
      }
   }

   @Override
   public final boolean remove(Object element) {
      // containsKey is checked first so the return value shows whether a key was present. E.g.
      // removing an absent key returns false and leaves the map unchanged.
      boolean removed = true;
      switch(this.kind) {
         case 0:
            TrieHashMap trieMap = (TrieHashMap)this.map;
            if (trieMap.containsKey(element)) {
               trieMap.remove(element);
            } else {
               removed = false;
            }

            return removed;
         default:
            LinkedTrieHashMap linkedMap = (LinkedTrieHashMap)this.map;
            if (linkedMap.entryMap.containsKey(element)) {
               linkedMap.remove(element);
            } else {
               removed = false;
            }

            return removed;
      }
   }
}
