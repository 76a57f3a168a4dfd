/*
 * LimitOffsetPagingSource whose row conversion is chosen by kind. Each branch casts source to a
 * specific DAO or store, takes its database, and passes that database, a row-mapping object built
 * from the page query, and the continuation to androidx.room.util.a_2.f. Whatever that helper
 * returns is returned unchanged. The tables array is used only by the superclass.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import kotlin.coroutines.Continuation;

public final class PagingSourceAdapter extends LimitOffsetPagingSource {
    public final int kind;
    public final Object source;

    public PagingSourceAdapter(LimitOffsetQuery sourceQuery, Object source, RoomDatabase roomDatabase, String[] tables, int kind) {
        super(sourceQuery, roomDatabase, tables);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object convertRows(LimitOffsetQuery limitOffsetQuery, int i, Continuation continuation) {
        Object result;
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                // source must be of the class the branch casts to, or ClassCastException is thrown
                // when a page is converted.
                BankMapperImpl mapper = (BankMapperImpl) obj;
                // Kinds 0, 1 and 4 give the mapper both the query and the source object. Kinds 2,
                // 3 and the default give it only the query plus a fixed number (11, 13, 19). Every
                // branch passes true then false to the helper.
                result = androidx.room.util.a_2.f(mapper.database, true, false, new TaskDispatcher2(14, limitOffsetQuery, mapper), continuation);
                break;
            case 1:
                RoomDataSourceImpl dataSourceImpl = (RoomDataSourceImpl) obj;
                result = androidx.room.util.a_2.f(dataSourceImpl.database, true, false, new SwitchLambda(27, limitOffsetQuery, dataSourceImpl), continuation);
                break;
            case 2:
                PagedDaoImpl pagedDao = (PagedDaoImpl) obj;
                result = androidx.room.util.a_2.f(pagedDao.database, true, false, new RoomQueryAdapter(limitOffsetQuery, 11), continuation);
                break;
            case 3:
                BookRemoteStore bookRemoteStore = (BookRemoteStore) obj;
                result = androidx.room.util.a_2.f(bookRemoteStore.database, true, false, new RoomQueryAdapter(limitOffsetQuery, 13), continuation);
                break;
            case 4:
                ProductRecordDaoImpl productRecordDaoImpl = (ProductRecordDaoImpl) obj;
                result = androidx.room.util.a_2.f(productRecordDaoImpl.database, true, false, new ProductRowMapper(limitOffsetQuery, productRecordDaoImpl), continuation);
                break;
            default:
                // Any kind other than 0 to 4 is treated as a ListDaoImpl source.
                ListDaoImpl listDao = (ListDaoImpl) obj;
                result = androidx.room.util.a_2.f(listDao.database, true, false, new RoomQueryAdapter(limitOffsetQuery, 19), continuation);
                break;
        }
        return result;
    }
}
