/*
 * Walks an ArrayMapCompat by index, read and written as a SimpleArrayMap, and next() returns the
 * iterator itself as the current Map.Entry, so the entry methods read and write the map at the
 * current index. next() sets canRemove and remove() clears it. The entry methods (getKey,
 * getValue, setValue, equals, hashCode) throw through CompatHelpers unless canRemove is set, so an
 * entry is usable only until the iterator removes. lastIndex is taken from size() at construction
 * and lowered only by this iterator's own remove(), so other size changes made during a walk are
 * not followed.
 */
package unnamed;

import java.util.Objects;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
   public final ArrayMapCompat map;
   public int lastIndex;
   public int index;
   public boolean canRemove;

   public ArrayMapEntryIterator(ArrayMapCompat map) {
      super();
      this.map = map;
      // lastIndex is the last valid position and index starts one before the first, so the first
      // next() lands on 0; an empty map gives lastIndex -1, so hasNext() is false at once.
      this.lastIndex = this.map.size() - 1;
      this.index = -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this.canRemove) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            if (Objects.equals(entry.getKey(), ((SimpleArrayMap)this.map).keyAt(this.index))) {
               if (Objects.equals(entry.getValue(), ((SimpleArrayMap)this.map).valueAt(this.index))) {
                  return true;
               }
            }
         }

         return false;
      } else {
         CompatHelpers.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return false;
      }
   }

   @Override
   public final Object getKey() {
      if (this.canRemove) {
         return ((SimpleArrayMap)this.map).keyAt(this.index);
      } else {
         CompatHelpers.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public final Object getValue() {
      if (this.canRemove) {
         return ((SimpleArrayMap)this.map).valueAt(this.index);
      } else {
         CompatHelpers.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public final boolean hasNext() {
      // Example: a map of size 3 gives lastIndex 2, so hasNext() is true while index is -1, 0 or
      // 1, and the walk visits 0, 1 and 2.
      return this.index < this.lastIndex;
   }

   @Override
   public final int hashCode() {
      if (this.canRemove) {
         Object key = ((SimpleArrayMap)this.map).keyAt(this.index);
         Object value = ((SimpleArrayMap)this.map).valueAt(this.index);
         int valueHash = 0;
         int keyHash = key != null ? key.hashCode() : 0;
         if (value != null) {
            valueHash = value.hashCode();
         }

         // XOR of the key and value hashes, with null counting as 0, follows the Map.Entry
         // hashCode contract, so this entry hashes like any other entry with the same key and
         // value.
         return keyHash ^ valueHash;
      } else {
         CompatHelpers.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return 0;
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         ++this.index;
         this.canRemove = true;
         // The returned entry is this iterator, so a caller holding it after a later next() sees
         // the new position, not the old pair.
         return this;
      } else {
         FailureThrower.throwNoSuchElementEmpty();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (this.canRemove) {
         ((SimpleArrayMap)this.map).removeAt(this.index);
         // Removing shifts later elements left, so index steps back one and the next next() lands
         // on the element that moved into the freed slot. Example: removing at index 1 of 3 leaves
         // index 0 and lastIndex 1, and next() then returns new index 1, which was old index 2.
         --this.index;
         --this.lastIndex;
         // Clearing canRemove stops a second remove() and any entry access until next() is called
         // again.
         this.canRemove = false;
      } else {
         io.sentry.f.g();
      }
   }

   @Override
   public final Object setValue(Object newValue) {
      if (this.canRemove) {
         // SimpleArrayMap.setValueAt returns the value it replaced, which is what
         // Map.Entry.setValue must return.
         return ((SimpleArrayMap)this.map).setValueAt(this.index, newValue);
      } else {
         CompatHelpers.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public final String toString() {
      // Goes through getKey() and getValue(), so it throws in the same states they do.
      return this.getKey() + "=" + this.getValue();
   }
}
