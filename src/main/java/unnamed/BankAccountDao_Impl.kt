package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.entities.BankAccountSummary
import net.galrevo.booking.entities.TransactionSummary
import org.bson.types.ObjectId
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BankAccountDao_Impl(
    __db: RoomDatabase,
) : BankAccountDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBankAccount: EntityInsertAdapter<BankAccount>
    init {
        this.__db = __db
        this.__insertAdapterOfBankAccount = object : EntityInsertAdapter<BankAccount>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BankAccount` (`bankAccountId`,`bankAccountV`,`bankAccountName`,`bankAccountType`,`bankAccountDescription`,`bankAccountDeleted`,`bankAccountLocalId`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BankAccount) {
                __bindText(statement, 1, ObjectIdConverter.fromObjectId(entity.id))
                __bindText(statement, 2, ObjectIdConverter.fromObjectId(entity.v))
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.accountType.value.toLong())
                __bindText(statement, 5, entity.description)
                statement.bindLong(6, if (entity.deleted) 1L else 0L)
                __bindText(statement, 7, ObjectIdConverter.fromObjectId(entity.localId))
            }
        }
    }

    private fun __bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }

    public override suspend fun insertBankAccounts(bankAccounts: List<BankAccount>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankAccount.insert(_connection, bankAccounts)
    }

    public override suspend fun getAccountById(bankId: String): BankAccount? {
        val _sql: String = "SELECT * FROM bankAccount WHERE bankAccountId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bankId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bankAccountId")
                val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "bankAccountV")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "bankAccountName")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "bankAccountType")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "bankAccountDescription")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "bankAccountDeleted")
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "bankAccountLocalId")
                val _result: BankAccount?
                if (_stmt.step()) {
                    val _tmpId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpV: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfV))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    _result = BankAccount(
                        _tmpId,
                        _tmpV,
                        _stmt.getText(_columnIndexOfName),
                        AccountType.fromValue(_stmt.getLong(_columnIndexOfType).toInt()),
                        _stmt.getTextOrNull(_columnIndexOfDescription),
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfLocalId)),
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun calculateBalanceBankTransactions(bankId: String): Long {
        val _sql: String = "SELECT TOTAL(transactionCredit) FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, bankId)
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun calculateRunningBalance(bankId: String, untilTransactionId: String): Long {
        val _sql: String = "\n        SELECT TOTAL(transactionCredit)\n        FROM banktransaction\n        WHERE transactionBankId = ?\n            AND COALESCE(transactionDate, transactionCreatedAt) < (\n                SELECT COALESCE(transactionDate, transactionCreatedAt)\n                FROM BankTransaction\n                WHERE transactionId = ?\n                )\n            AND transactionDeleted = 0\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, bankId)
                _stmt.bindText(2, untilTransactionId)
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBankAccountsSummary(query: SupportSQLiteQuery): Flow<Long> = __longFlow(query)

    public override fun getBankAccountsCount(query: SupportSQLiteQuery): Flow<Int> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("BankAccount", "BankTransaction")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBankTransactionsSize(query: SupportSQLiteQuery): Flow<Long> = __longFlow(query)

    private fun __longFlow(query: SupportSQLiteQuery): Flow<Long> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("BankAccount", "BankTransaction")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun fetchBankAccountWithBankId(bankId: ObjectId): BankAccountWithBalance? {
        val _sql: String = "SELECT ba.*, sum(case when bt.transactionDeleted = 0 then transactionCredit else 0 end) as balance FROM BankAccount ba LEFT outer JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId left outer join Bill b on b.billId = bt.transactionConnectingId WHERE ba.bankAccountId = ? GROUP BY ba.bankAccountId"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                __bindText(_stmt, 1, ObjectIdConverter.fromObjectId(bankId))
                if (_stmt.step()) __readBankAccountWithBalance(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun fetchFilteredBankAccountsPaging(query: SupportSQLiteQuery): PagingSource<Int, BankAccountWithBalance> =
        __bankAccountPagingSource(query)

    public override suspend fun fetchFilteredBankAccounts(query: SupportSQLiteQuery): List<BankAccountWithBalance> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return performSuspending(__db, true, false) { _connection ->
            __readBankAccountsWithBalance(_connection, _rawQuery)
        }
    }

    public override fun loadBankAccountsPaging(query: SupportSQLiteQuery): PagingSource<Int, BankAccountWithBalance> =
        __bankAccountPagingSource(query)

    private fun __bankAccountPagingSource(query: SupportSQLiteQuery): PagingSource<Int, BankAccountWithBalance> =
        object : LimitOffsetPagingSource<BankAccountWithBalance>(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), __db,
            "BankAccount", "BankTransaction") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<BankAccountWithBalance> =
                performSuspending(__db, true, false) { _connection ->
                    __readBankAccountsWithBalance(_connection, limitOffsetQuery)
                }
        }

    private fun __readBankAccountsWithBalance(_connection: SQLiteConnection, _rawQuery: RoomRawQuery): List<BankAccountWithBalance> {
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        _rawQuery.getBindingFunction().invoke(_stmt)
        try {
            val _result: MutableList<BankAccountWithBalance> = mutableListOf()
            while (_stmt.step()) {
                _result.add(__readBankAccountWithBalance(_stmt))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /** One row of a bank account's columns plus its "balance". */
    private fun __readBankAccountWithBalance(_stmt: SQLiteStatement): BankAccountWithBalance {
        val _tmpId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(getColumnIndexOrThrow(_stmt, "bankAccountId")))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
        val _tmpV: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(getColumnIndexOrThrow(_stmt, "bankAccountV")))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
        return BankAccountWithBalance(
            BankAccount(
                _tmpId,
                _tmpV,
                _stmt.getText(getColumnIndexOrThrow(_stmt, "bankAccountName")),
                AccountType.fromValue(_stmt.getLong(getColumnIndexOrThrow(_stmt, "bankAccountType")).toInt()),
                _stmt.getTextOrNull(getColumnIndexOrThrow(_stmt, "bankAccountDescription")),
                _stmt.getLong(getColumnIndexOrThrow(_stmt, "bankAccountDeleted")).toInt() != 0,
                ObjectIdConverter.toObjectId(_stmt.getTextOrNull(getColumnIndexOrThrow(_stmt, "bankAccountLocalId"))),
            ),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "balance")),
        )
    }

    public override fun getBankTransactionsSummary(query: SupportSQLiteQuery): LiveData<TransactionSummary> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return __db.invalidationTracker.createLiveData(arrayOf("BankAccount", "BankTransaction"), false) { _connection ->
            __querySummary(_connection, _rawQuery) { _stmt ->
                TransactionSummary(_stmt.longOrNull(0), _stmt.longOrNull(1), _stmt.longOrNull(2), _stmt.longOrNull(3))
            }
        }
    }

    public override fun getFilteredBankTransactionsSummaryFlow(query: SupportSQLiteQuery): Flow<BankAccountSummary> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("BankAccount", "BankTransaction")) { _connection ->
            __querySummary(_connection, _rawQuery) { _stmt ->
                BankAccountSummary(_stmt.longOrNull(0), _stmt.longOrNull(1), _stmt.longOrNull(2), _stmt.longOrNull(3))
            } ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.BankAccountSummary'.")
        }
    }

    private fun <T> __querySummary(_connection: SQLiteConnection, _rawQuery: RoomRawQuery, read: (SQLiteStatement) -> T): T? {
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        _rawQuery.getBindingFunction().invoke(_stmt)
        try {
            return if (_stmt.step()) read(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteStatement.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
