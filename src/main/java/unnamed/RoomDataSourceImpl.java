/*
 * Holds a Room database, its own SharedDaoState, and an insert adapter created with this instance
 * and the number 7.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class RoomDataSourceImpl implements RoomDataSource {
    public final MultiEntityInsertAdapter adapter;
    public final RoomDatabase database;
    public final SharedDaoState sharedState = new SharedDaoState();

    public RoomDataSourceImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.adapter = new MultiEntityInsertAdapter(this, 7);
    }
}
