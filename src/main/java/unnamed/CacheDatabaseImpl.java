/*
 * Implements ChequeBillDao over a given RoomDatabase, and creates its own MultiEntityInsertAdapter
 * with the argument 8 when constructed.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class CacheDatabaseImpl implements ChequeBillDao {
   public final RoomDatabase database;
   public final MultiEntityInsertAdapter cache;

   public CacheDatabaseImpl(RoomDatabase database) {
      this.database = database;
      this.cache = new MultiEntityInsertAdapter(8);
   }
}
