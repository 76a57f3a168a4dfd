/*
 * Pairs a Room database with its own QueryCache, created with the argument 9 for each holder.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class DatabaseHolder3 {
    public final RoomDatabase database;
    public final QueryCache cache;

    public DatabaseHolder3(RoomDatabase database) {
        this.database = database;
        this.cache = new QueryCache(9);
    }
}
