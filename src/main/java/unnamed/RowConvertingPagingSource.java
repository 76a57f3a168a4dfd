/*
 * A Room limit-offset paging source whose row conversion runs through a_2.f on the owning
 * BankDao's database. It reads rows with a TransactionRowReader2 built from the query and the
 * owner.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import kotlin.coroutines.Continuation;

public final class RowConvertingPagingSource extends LimitOffsetPagingSource {

    public final int queryType;
    public final BankDao owner;

    public RowConvertingPagingSource(LimitOffsetQuery sourceQuery, BankDao owner, RoomDatabase db, String[] tables, int queryType) {
        super(sourceQuery, db, tables);
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final Object convertRows(LimitOffsetQuery query, int itemCount, Continuation continuation) {
        // queryType 0 passes 0 to the reader and any other value passes 1; the two boolean flags
        // are the same in both branches.
        switch (queryType) {
            case 0:
                return androidx.room.util.a_2.f(owner.database, true, false, new TransactionRowReader2(query, owner, 0), continuation);
            default:
                return androidx.room.util.a_2.f(owner.database, true, false, new TransactionRowReader2(query, owner, 1), continuation);
        }
    }
}
