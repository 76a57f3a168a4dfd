/*
 * Holds HolderRegistry entries in a SparseArray keyed by int and creates each one on first
 * request. revision and pendingKeys are plain fields and are not used by the code in this class.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseEntryRegistry {
   public SparseArray entries;
   public int revision;
   public Set pendingKeys;

   public final HolderRegistry getOrCreateEntry(int key) {
      // entries must be assigned before the first call. A miss creates and stores a new entry, so
      // repeated calls with the same key return the same object.
      SparseArray entries = this.entries;
      HolderRegistry entry = (HolderRegistry) entries.get(key);
      if (entry == null) {
         entry = new HolderRegistry();
         entries.put(key, entry);
      }

      return entry;
   }
}
