/*
 * Adapts an Android SQLiteStatement to CompiledStatement by forwarding each execute and
 * simple-query call unchanged; the StringArgBinder superclass receives the same statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends StringArgBinder implements CompiledStatement {
    public final SQLiteStatement statement;

    @Override // unnamed.CompiledStatement
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }

    @Override // unnamed.CompiledStatement
    public final long simpleQueryForLong() {
        // Throws SQLiteDoneException when the query yields no rows.
        return this.statement.simpleQueryForLong();
    }

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override // unnamed.CompiledStatement
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }

    @Override // unnamed.CompiledStatement
    public final void execute() {
        this.statement.execute();
    }

    @Override // unnamed.CompiledStatement
    public final long executeInsert() {
        // Returns the new row ID, or -1 when the insert failed.
        return this.statement.executeInsert();
    }
}
