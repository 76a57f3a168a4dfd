/*
 * Room limit/offset paging source whose row conversion runs a query adapter against the helper's
 * database through Room's suspending helper. The variant chosen at construction picks the adapter
 * kind: 0 gives kind 2, any other value gives kind 3.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class RowsPagingSource extends LimitOffsetPagingSource {
    public final int variant;
    public final RoomQueryHelper helper;

    public RowsPagingSource(LimitOffsetQuery limitOffsetQuery, RoomQueryHelper roomQueryHelper, RoomDatabase roomDatabase, String[] strArr, int i) {
        super(limitOffsetQuery, roomDatabase, strArr);
        this.variant = i;
        this.helper = roomQueryHelper;
    }

    @Override
    public final Object convertRows(LimitOffsetQuery limitOffsetQuery, int limit, Continuation continuation) {
        switch (this.variant) {
            case 0:
                RoomQueryHelper roomQueryHelper = this.helper;
                RoomDatabase roomDatabase = roomQueryHelper.database;
                // Each call reads the database from the helper afresh, so the helper's database
                // field must be set before paging begins.
                return DBUtil.performSuspending(roomDatabase, true, false, new RoomQueryAdapter(limitOffsetQuery, 2), continuation);
            default:
                RoomQueryHelper roomQueryHelper2 = this.helper;
                RoomDatabase roomDatabase2 = roomQueryHelper2.database;
                return DBUtil.performSuspending(roomDatabase2, true, false, new RoomQueryAdapter(limitOffsetQuery, 3), continuation);
        }
    }
}
