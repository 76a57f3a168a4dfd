/*
 * Pages Room query results for ProductDaoImpl through LimitOffsetPagingSource. The variant picks
 * which of two row adapters turns a limit/offset query into rows, and the conversion runs through
 * a_2.f on the DAO's database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import kotlin.coroutines.Continuation;

public final class LimitOffsetRowsPagingSource extends LimitOffsetPagingSource {
    public final int variant;
    public final ProductDaoImpl dao;

    /**
     * The table names in strArr go to the base class, which Room uses to invalidate the source
     * when those tables change.
     */
    public LimitOffsetRowsPagingSource(LimitOffsetQuery limitOffsetQuery, ProductDaoImpl productDaoImpl, RoomDatabase roomDatabase, String[] strArr, int i) {
        super(limitOffsetQuery, roomDatabase, strArr);
        this.variant = i;
        this.dao = productDaoImpl;
    }

    @Override
    public final Object convertRows(LimitOffsetQuery limitOffsetQuery, int i, Continuation continuation) {
        // Variant 0 uses adapter 16, and every other value uses 17.
        switch (this.variant) {
            case 0:
                return androidx.room.util.a_2.f(this.dao.__db, true, false, new RoomQueryAdapter(limitOffsetQuery, 16), continuation);
            default:
                return androidx.room.util.a_2.f(this.dao.__db, true, false, new RoomQueryAdapter(limitOffsetQuery, 17), continuation);
        }
    }
}
