package unnamed;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the layout information records of view holders.
 */
public final class ViewInfoStore {

   /**
    * View info records by view holder
    */
   public final SimpleArrayMap a = new SimpleArrayMap();
   /**
    * Holders are found here by value and removed in d.
    */
   public final LongSparseArray b = new LongSparseArray();

   /**
    * Adds the item information to the post-layout tracking
    *
    * @param holder The ViewHolder whose information is being saved
    * @param info   The information to save
    */
   public final void a(RecyclerView.ViewHolder holder, ItemBounds info) {
      ViewInfoRecord record = (ViewInfoRecord) this.a.get(holder);
      if (record == null) {
         record = ViewInfoRecord.obtain();
         this.a.put(holder, record);
      }

      record.postInfo = info;
      // Flag 8 is the post bit that b(holder, 8) reads and clears.
      record.flags |= 8;
   }

   /**
    * Remove a ViewHolder from all reference maps.
    *
    * @param viewHolder The ViewHolder to remove.
    */
   public final void d(RecyclerView.ViewHolder viewHolder) {
      // Scans from the end and removes only the first match found by reference.
      int index = this.b.size() - 1;

      while (index >= 0) {
         if (viewHolder != this.b.valueAt(index)) {
            --index;
         } else {
            this.b.removeAt(index);
            break;
         }
      }

      // The record is reset before it goes back to the pool, so a reused record carries no old
      // info or flags.
      ViewInfoRecord info = (ViewInfoRecord) this.a.remove(viewHolder);
      if (info != null) {
         info.flags = 0;
         info.preInfo = null;
         info.postInfo = null;
         ViewInfoRecord.pool.release(info);
      }

   }

   /**
    * Chooses the correct information and returns it.
    *
    * @param holder The ViewHolder whose information is returned.
    * @param flags  The flag to match. Should be either pre or post.
    * @return Either the pre layout or post layout information record for the given ViewHolder.
    */
   public final ItemBounds b(RecyclerView.ViewHolder holder, int flags) {
      int index = this.a.indexOfKey(holder);
      if (index >= 0) {
         ViewInfoRecord info = (ViewInfoRecord) this.a.valueAt(index);
         if (info != null && (info.flags & flags) != 0) {
            // Clears only the requested bit, so pre and post can each be read once. Example: flags
            // 12 read with 4 leaves 8.
            info.flags = info.flags & (flags ^ -1);
            ItemBounds record;
            // flags must be exactly 4 or 8.
            if (flags == 4) {
               record = info.preInfo;
            } else {
               if (flags != 8) {
                  TaskDispatcher.throwIllegalArgument("Must provide flag PRE or POST");
                  return null;
               }

               record = info.postInfo;
            }

            // Neither pre (4) nor post (8) info left: drop the record
            if ((info.flags & 12) == 0) {
               this.a.removeAt(index);
               info.flags = 0;
               info.preInfo = null;
               info.postInfo = null;
               ViewInfoRecord.pool.release(info);
            }

            return record;
         }
      }

      return null;
   }

   /**
    * Clears flag 1 on the record of the given ViewHolder, if it has one.
    *
    * @param holder The ViewHolder whose record is updated.
    */
   public final void c(RecyclerView.ViewHolder holder) {
      ViewInfoRecord info = (ViewInfoRecord) this.a.get(holder);
      if (info == null) {
         return;
      }

      // The record is kept even if this leaves its flags at 0.
      info.flags &= -2;

   }

}
