/*
 * Iterates a linked persistent map builder in link order. Each entry stores the key of the next
 * one, so next follows nextKey from the start key until size entries have been returned. A
 * modCount snapshot detects changes made from outside the iterator. remove deletes the last
 * returned key and then refreshes the snapshot, so iteration can go on.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class PersistentMapIterator implements Iterator, IterableMarker {
 public final LinkedMapEntries map;
 public Object nextKey;
 public Object lastKey;
 public int expectedModCount;
 /**
  * The number of entries returned so far; hasNext compares it with the map size.
  */
 public int index;
 public boolean canRemove;

 public PersistentMapIterator(Object nextKey, LinkedMapEntries map) {
  this.map = map;
  this.nextKey = nextKey;
  this.lastKey = ChainMarkers.END_OF_CHAIN;
  this.expectedModCount = map.builder.modCount;
 }

 @Override
 public void remove() {
  // Allowed once per next call; a second remove without a next in between takes the else branch.
  if (this.canRemove) {
   Object key = this.lastKey;
   TypeIntrinsics.asMutableMap(this.map).remove(key);
   this.lastKey = null;
   this.canRemove = false;
   this.expectedModCount = this.map.builder.modCount;
   // Lowering index keeps it in step with the smaller size. After returning 2 of 5 entries and
   // removing one, index 1 against size 4 still leaves 3 to go.
   --this.index;
  } else {
   io.sentry.f.g();
  }

 }

 @Override
 public boolean hasNext() {
  return this.index < this.map.size();
 }

 @Override
 public LinkedValue next() {
  if (this.map.builder.modCount != this.expectedModCount) {
   TaskDispatcher.throwConcurrentModification();
   return null;
  }
  if (this.hasNext()) {
   this.lastKey = this.nextKey;
   this.canRemove = true;
   ++this.index;
   Object value = this.map.builder.get(this.lastKey);
   // A null lookup means the key is no longer found, and the message blames that on the key's hash
   // having changed.
   if (value == null) {
    StringBuilder message = new StringBuilder();
    message.append("Hash code of a key (");
    throw new ConcurrentModificationException(PathBuilders.appendObjectAndString(message, this.nextKey, ") has changed after it was added to the persistent map."));
   } else {
    LinkedValue entry = (LinkedValue) value;
    // Moves to the linked successor for the following call.
    this.nextKey = entry.nextKey;
    return entry;
   }
  } else {
   FailureThrower.throwNoSuchElementEmpty();
   return null;
  }
 }
}
