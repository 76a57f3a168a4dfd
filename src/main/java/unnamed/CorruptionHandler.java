/*
 * Passes the platform's database-corruption signal on to the support SQLite callback. The raw
 * SQLiteDatabase is first wrapped through the companion helper, using the stored holder, and the
 * support callback then receives the wrapped object.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper$Callback;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper$OpenHelper$Companion;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper$Callback callback;
    /**
     * This holder goes to getWrappedDb together with the raw database on every corruption report.
     */
    public final DatabaseHolder2 dbRef;

    public CorruptionHandler(SupportSQLiteOpenHelper$Callback callback, DatabaseHolder2 databaseHolder) {
        this.callback = callback;
        this.dbRef = databaseHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        FrameworkSQLiteOpenHelper$OpenHelper$Companion companion = FrameworkOpenHelper.Companion;
        // Wrapping comes first so that the callback gets the support-library database type and not
        // the framework type.
        FrameworkSQLiteDatabase wrappedDb = companion.getWrappedDb(this.dbRef, database);
        this.callback.onCorruption(wrappedDb);
    }
}
