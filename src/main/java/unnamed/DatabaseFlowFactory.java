/*
 * Wraps a RoomDatabase and turns a RecordsQuery, built from the caller's record type, filter,
 * search text and partner id, into a flow through Room's FlowUtil.createFlow.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

// Реактивная подписка на изменения в БД
public final class DatabaseFlowFactory {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter tracker;

    public DatabaseFlowFactory(RoomDatabase database) {
        this.database = database;
        this.tracker = new MultiEntityInsertAdapter(3);
    }

    // Наблюдение за изменениями в таблицах Invoice, Bill и Partner
    public final ObservableFlow observeRecords(
            int recordType,
            String filter,
            String searchQuery,
            String partnerId
    ) {
        // Writes to tables outside this list don't re-run the query, so a query that reads another
        // table must have it added here.
        String[] tableNames = {"Invoice", "Bill", "Partner"};

        // The arguments are captured once, so a different search needs another observeRecords call
        // and a new flow.
        RecordsQuery block = new RecordsQuery(
                recordType,
                2,
                filter,
                searchQuery,
                partnerId
        );

        return FlowUtil.createFlow(
                database,
                false,
                tableNames,
                block
        );
    }
}
