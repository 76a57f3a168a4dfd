/*
 * Defers one of two SQLiteEventStore static calls until apply supplies a database. The
 * TransportInfo constructor sets kind 0, which calls SQLiteEventStore.w with the timestamp and
 * that TransportInfo. The SQLiteEventStore constructor sets kind 1, which calls SQLiteEventStore.L
 * with the store and the timestamp.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class SqliteEventFunction implements Mapper3 {
    public final int kind;
    /**
     * Holds a TransportInfo or a SQLiteEventStore depending on kind, and apply casts it to match.
     */
    public final Object source;
    public final long timestamp;

    public SqliteEventFunction(TransportInfo source, long timestamp) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final Object apply(Object database) {
        switch (this.kind) {
            case 0:
                return SQLiteEventStore.w(this.timestamp, (TransportInfo) this.source, (SQLiteDatabase) database);
            default:
                return SQLiteEventStore.L((SQLiteEventStore) this.source, this.timestamp, (SQLiteDatabase) database);
        }
    }

    public SqliteEventFunction(SQLiteEventStore source, long timestamp) {
        this.kind = 1;
        this.source = source;
        this.timestamp = timestamp;
    }
}
