package unnamed

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.bson.types.ObjectId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class IncomeExpenseDao_Impl(
    __db: RoomDatabase,
) : IncomeExpenseDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfChequeCategory: EntityInsertAdapter<ChequeCategory>

    private val __incomeExpenseConverters: IncomeExpenseConverters = IncomeExpenseConverters()
    init {
        this.__db = __db
        this.__insertAdapterOfChequeCategory = object : EntityInsertAdapter<ChequeCategory>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `income_expense_category` (`id`,`v`,`name`,`icon`,`type`,`isDefault`,`lastItemCreatedAt`,`balance`,`recordsCount`,`archived`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChequeCategory) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.version.toHexString())
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.icon)
                // The category type is stored as its numeric value, not its name.
                statement.bindLong(5, __incomeExpenseConverters.toValue(entity.type).toLong())
                statement.bindLong(6, if (entity.isDefault) 1L else 0L)
                val _tmpLastItemCreatedAt: String? = entity.lastItemCreatedAt
                if (_tmpLastItemCreatedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLastItemCreatedAt)
                }
                statement.bindLong(8, entity.balance)
                statement.bindLong(9, entity.recordsCount.toLong())
                statement.bindLong(10, if (entity.isArchived) 1L else 0L)
            }
        }
    }

    public override suspend fun insertCategories(categories: List<ChequeCategory>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfChequeCategory.insert(_connection, categories)
    }

    public override fun getIncomeExpenseCategoryById(id: ObjectId): Flow<ChequeCategory?> {
        val _sql: String = "SELECT * FROM income_expense_category WHERE id = ?"
        return createFlow(__db, false, arrayOf("income_expense_category")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.toHexString())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "v")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
                val _columnIndexOfLastItemCreatedAt: Int = getColumnIndexOrThrow(_stmt, "lastItemCreatedAt")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfRecordsCount: Int = getColumnIndexOrThrow(_stmt, "recordsCount")
                val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
                val _result: ChequeCategory?
                if (_stmt.step()) {
                    val _tmpId: ObjectId = ObjectIdConverter.toObjectId(if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpVersion: ObjectId = ObjectIdConverter.toObjectId(if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getText(_columnIndexOfVersion))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    _result = ChequeCategory(
                        _tmpId,
                        _tmpVersion,
                        _stmt.getText(_columnIndexOfName),
                        _stmt.getText(_columnIndexOfIcon),
                        __incomeExpenseConverters.fromValue(_stmt.getLong(_columnIndexOfType).toInt()),
                        _stmt.getLong(_columnIndexOfIsDefault).toInt() != 0,
                        if (_stmt.isNull(_columnIndexOfLastItemCreatedAt)) null else _stmt.getText(_columnIndexOfLastItemCreatedAt),
                        _stmt.getLong(_columnIndexOfBalance),
                        _stmt.getLong(_columnIndexOfRecordsCount).toInt(),
                        _stmt.getLong(_columnIndexOfIsArchived).toInt() != 0,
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

    public override fun getBalanceWidgetSummary(categoryType: Int?): Flow<BalanceWidgetSummary> {
        val _sql: String = "\n        SELECT\n            COUNT(\n                CASE\n                    WHEN c.type = 1 THEN 1\n                END\n            ) AS incomeRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 1 THEN r.credit\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS incomeTotalAmount,\n\n            COUNT(\n                CASE\n                    WHEN c.type = 2 THEN 1\n                END\n            ) AS expenseRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 2 THEN ABS(r.credit)\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS expenseTotalAmount,\n\n            COUNT(r.id) AS totalRecordsCount,\n\n            COALESCE(\n                SUM(r.credit),\n                0\n            ) AS netAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND c.archived = 0\n          AND (? IS NULL OR c.type = ?)\n    "
        return createFlow(__db, false, arrayOf("income_expense_record", "income_expense_category")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The same categoryType fills both placeholders; null counts every category type.
                var _argIndex: Int = 1
                if (categoryType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, categoryType.toLong())
                }
                _argIndex = 2
                if (categoryType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, categoryType.toLong())
                }
                // An aggregate without GROUP BY always gives one row.
                _stmt.step()
                BalanceWidgetSummary(
                    _stmt.getLong(0).toInt(), _stmt.getLong(1), _stmt.getLong(2).toInt(),
                    _stmt.getLong(3), _stmt.getLong(4).toInt(), _stmt.getLong(5)
                )
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBankAccountIncomeExpenseCategories(bankAccountId: String): Flow<List<CategoryFilterItem>> {
        val _sql: String = "\n        SELECT\n            c.id AS id,\n            c.name AS name,\n            c.type AS type\n        FROM income_expense_category c\n        LEFT JOIN income_expense_record r\n            ON r.categoryId = c.id\n            AND r.deleted = 0\n        INNER JOIN BankTransaction bt\n            ON bt.transactionId = r.connectingId\n        WHERE c.archived = ?\n          AND bt.transactionBankId = ?\n          AND bt.transactionDeleted = 0\n          AND bt.transactionAccountDeleted = 0\n        GROUP BY c.id\n        ORDER BY COALESCE(MAX(r.id), 0) DESC\n    "
        return createFlow(__db, false, arrayOf("income_expense_category", "income_expense_record", "BankTransaction")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, 0L)
                _stmt.bindText(2, bankAccountId)
                val _result: MutableList<CategoryFilterItem> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        CategoryFilterItem(
                            _stmt.getText(0),
                            __incomeExpenseConverters.fromValue(_stmt.getLong(2).toInt()),
                            _stmt.getText(1),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getIncomeExpenseCategories(
        isArchived: Boolean,
        type: Int?,
        query: String?,
        sort: String,
    ): PagingSource<Int, PagingCategorySummary> {
        val _sql: String = "\n        SELECT id, name, icon, type, isDefault, balance, recordsCount, archived\n        FROM income_expense_category\n        WHERE archived = ?\n          AND (? IS NULL OR type = ?)\n          AND (? IS NULL OR name LIKE '%' || ? || '%')\n        ORDER BY\n            CASE WHEN ? = 'ALPHABET' THEN name END ASC,\n            CASE WHEN ? = 'LOWEST_AMOUNT' THEN ABS(balance) END ASC,\n            CASE WHEN ? = 'HIGHEST_AMOUNT' THEN ABS(balance) END DESC,\n            CASE WHEN ? = 'OLDEST' THEN id END ASC,\n            id DESC\n    "
        return object : LimitOffsetPagingSource<PagingCategorySummary>(sourceQuery = RoomRawQuery(
            _sql,
            { _stmt ->
                _stmt.bindLong(1, if (isArchived) 1L else 0L)
                for (_argIndex in 2..3) {
                    if (type == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, type.toLong())
                    }
                }
                for (_argIndex in 4..5) {
                    if (query == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, query)
                    }
                }
                for (_argIndex in 6..9) {
                    _stmt.bindText(_argIndex, sort)
                }
            },
        ), db = __db, tables = *arrayOf<String>("income_expense_category")) {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<PagingCategorySummary> {
                return performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        buildList {
                            while (_stmt.step()) {
                                add(PagingCategorySummary(
                                    _stmt.getText(0),
                                    _stmt.getText(1),
                                    _stmt.getText(2),
                                    _stmt.getLong(3).toInt(),
                                    _stmt.getLong(4).toInt() != 0,
                                    _stmt.getLong(5),
                                    _stmt.getLong(6).toInt(),
                                    _stmt.getLong(7).toInt() != 0,
                                ))
                            }
                        }
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
