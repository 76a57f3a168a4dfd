package unnamed

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChequeBillDao_Impl(
    __db: RoomDatabase,
) : ChequeBillDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfIncomeExpenseRecordEntity: EntityInsertAdapter<IncomeExpenseRecordEntity>

    private val __gson: Gson = Gson()
    init {
        this.__db = __db
        this.__insertAdapterOfIncomeExpenseRecordEntity = object : EntityInsertAdapter<IncomeExpenseRecordEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `income_expense_record` (`id`,`v`,`categoryId`,`credit`,`connectingId`,`description`,`photos`,`date`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: IncomeExpenseRecordEntity) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.version.toHexString())
                statement.bindText(3, entity.categoryId.toHexString())
                statement.bindLong(4, entity.credit)
                val _tmpConnectingId: String? = ObjectIdConverter.fromObjectId(entity.connectingId)
                if (_tmpConnectingId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpConnectingId)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDescription)
                }
                // Photos are always stored as JSON text, even for an empty list.
                statement.bindText(7, __gson.toJson(entity.photos))
                val _tmpDate: String? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDate)
                }
                statement.bindLong(9, if (entity.deleted) 1L else 0L)
            }
        }
    }

    public override suspend fun insertRecords(records: List<IncomeExpenseRecordEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfIncomeExpenseRecordEntity.insert(_connection, records)
    }

    public override suspend fun getRecordDetail(recordId: String): IncomeExpenseRecordDetailQueryModel? {
        val _sql: String = "\n        SELECT\n            r.id AS id,\n            r.v AS v,\n            r.categoryId AS categoryId,\n            r.credit AS credit,\n            r.connectingId AS connectingId,\n            r.description AS description,\n            r.photos AS photos,\n            r.date AS date,\n            c.type AS categoryType,\n            c.name AS categoryName,\n            c.icon AS categoryIcon,\n            c.archived AS categoryArchived,\n            a.bankAccountId AS bankAccountId,\n            a.bankAccountName AS bankAccountName,\n            a.bankAccountDeleted AS bankAccountDeleted\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        LEFT JOIN BankTransaction t\n            ON t.transactionId = r.connectingId\n        LEFT JOIN BankAccount a\n            ON a.bankAccountId = t.transactionBankId\n        WHERE r.id = ?\n          AND r.deleted = 0\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, recordId)
                val _result: IncomeExpenseRecordDetailQueryModel?
                if (_stmt.step()) {
                    // An empty or missing photos column yields no list.
                    val _tmpPhotosJson: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
                    val _tmpPhotos: List<String>? = if (_tmpPhotosJson == null || _tmpPhotosJson.isEmpty()) null else __gson.fromJson(_tmpPhotosJson, Array<String>::class.java).toList()
                    // The bank fields come from LEFT JOINs and are NULL when connectingId matches
                    // no transaction; bankAccountDeleted then reads as false.
                    _result = IncomeExpenseRecordDetailQueryModel(
                        _stmt.getText(0),
                        _stmt.getText(1),
                        _stmt.getText(2),
                        _stmt.getLong(8).toInt(),
                        _stmt.getText(9),
                        _stmt.getText(10),
                        _stmt.getLong(11).toInt() != 0,
                        if (_stmt.isNull(7)) null else _stmt.getText(7),
                        _stmt.getLong(3),
                        if (_stmt.isNull(4)) null else _stmt.getText(4),
                        if (_stmt.isNull(12)) null else _stmt.getText(12),
                        if (_stmt.isNull(13)) null else _stmt.getText(13),
                        _stmt.getLong(14).toInt() != 0,
                        if (_stmt.isNull(5)) null else _stmt.getText(5),
                        _tmpPhotos,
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

    public override fun getRecordSummary(
        categoryId: String,
        includeArchived: Boolean,
        dateFrom: String?,
        dateTo: String?,
        connectionType: Int,
    ): Flow<IncomeExpenseRecordSummary?> {
        val _sql: String = "\n        SELECT\n            COUNT(r.id) AS totalRecordsCount,\n            COALESCE(SUM(ABS(r.credit)), 0) AS totalAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND (? = 1 OR c.archived = 0)\n          AND (? IS NULL OR r.categoryId = ?)\n          AND (? IS NULL OR date(r.date) >= date(?))\n          AND (? IS NULL OR date(r.date) <= date(?))\n          AND (? = 0\n               OR (? = 1 AND r.connectingId IS NOT NULL)\n               OR (? = 2 AND r.connectingId IS NULL))\n    "
        return createFlow(__db, false, arrayOf("income_expense_record", "income_expense_category")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Each value is bound once per occurrence: 1 archived, 2-3 category, 4-5 from,
                // 6-7 to, 8-10 the connection type.
                _stmt.bindLong(1, if (includeArchived) 1L else 0L)
                _stmt.bindText(2, categoryId)
                _stmt.bindText(3, categoryId)
                for (_argIndex in 4..7) {
                    val _date: String? = if (_argIndex < 6) dateFrom else dateTo
                    if (_date == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _date)
                    }
                }
                for (_argIndex in 8..10) {
                    _stmt.bindLong(_argIndex, connectionType.toLong())
                }
                val _result: IncomeExpenseRecordSummary?
                if (_stmt.step()) {
                    _result = IncomeExpenseRecordSummary(_stmt.getLong(0).toInt(), _stmt.getLong(1))
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getRecordList(
        categoryId: String?,
        searchQuery: String?,
        searchVariant1: String?,
        searchVariant2: String?,
        fromDate: String?,
        toDate: String?,
        connectionStatus: Int,
        showDeleted: Boolean,
        includeArchived: Boolean,
        order: String,
    ): PagingSource<Int, IncomeExpenseRecordListItemQueryModel> {
        val _sql: String = "\n        SELECT\n            r.id AS id,\n            r.v AS v,\n            r.categoryId AS categoryId,\n            r.credit AS credit,\n            r.connectingId AS connectingId,\n            r.description AS description,\n            r.photos AS photos,\n            r.date AS date,\n            c.name AS categoryName,\n            c.icon AS categoryIcon,\n            c.type AS categoryType,\n            a.bankAccountName AS bankAccountName\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        LEFT JOIN BankTransaction t\n            ON t.transactionId = r.connectingId\n        LEFT JOIN BankAccount a\n            ON a.bankAccountId = t.transactionBankId\n        WHERE (? = 1 OR r.deleted = 0)\n          AND (? = 1 OR c.archived = 0)\n          AND (? IS NULL OR r.categoryId = ?)\n          AND (? IS NULL\n               OR r.description LIKE '%' || ? || '%'\n               OR CAST(r.credit AS TEXT) LIKE '%' || ? || '%'\n               OR (? IS NOT NULL AND r.description LIKE '%' || ? || '%')\n               OR (? IS NOT NULL AND r.description LIKE '%' || ? || '%'))\n          AND (? IS NULL OR date(r.date) >= date(?))\n          AND (? IS NULL OR date(r.date) <= date(?))\n          AND (? = 0\n               OR (? = 1 AND r.connectingId IS NOT NULL)\n               OR (? = 2 AND r.connectingId IS NULL))\n        ORDER BY\n            CASE WHEN ? = 'OLDEST' THEN r.date END ASC,\n            CASE WHEN ? = 'LOWEST_AMOUNT' THEN ABS(r.credit) END ASC,\n            CASE WHEN ? = 'HIGHEST_AMOUNT' THEN ABS(r.credit) END DESC,\n            r.date DESC,\n            r.id DESC\n    "
        return object : LimitOffsetPagingSource<IncomeExpenseRecordListItemQueryModel>(sourceQuery = RoomRawQuery(
            _sql,
            { _stmt ->
                // Each value is bound once per occurrence: 1 deleted, 2 archived, 3-4 category,
                // 5-7 query, 8-9 and 10-11 the variants, 12-13 from, 14-15 to, 16-18 the
                // connection status, 19-21 the order.
                _stmt.bindLong(1, if (showDeleted) 1L else 0L)
                _stmt.bindLong(2, if (includeArchived) 1L else 0L)
                val _texts: List<Pair<IntRange, String?>> = listOf(
                    3..4 to categoryId,
                    5..7 to searchQuery,
                    8..9 to searchVariant1,
                    10..11 to searchVariant2,
                    12..13 to fromDate,
                    14..15 to toDate,
                )
                for ((_range, _value) in _texts) {
                    for (_argIndex in _range) {
                        if (_value == null) {
                            _stmt.bindNull(_argIndex)
                        } else {
                            _stmt.bindText(_argIndex, _value)
                        }
                    }
                }
                for (_argIndex in 16..18) {
                    _stmt.bindLong(_argIndex, connectionStatus.toLong())
                }
                for (_argIndex in 19..21) {
                    _stmt.bindText(_argIndex, order)
                }
            },
        ), db = __db, tables = *arrayOf<String>("income_expense_record",
            "income_expense_category",
            "BankTransaction",
            "BankAccount")) {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<IncomeExpenseRecordListItemQueryModel> {
                return performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        buildList {
                            while (_stmt.step()) {
                                add(IncomeExpenseRecordListItemQueryModel(
                                    _stmt.getText(0),
                                    _stmt.getText(1),
                                    _stmt.getText(2),
                                    _stmt.getLong(3),
                                    if (_stmt.isNull(4)) null else _stmt.getText(4),
                                    if (_stmt.isNull(5)) null else _stmt.getText(5),
                                    if (_stmt.isNull(6)) null else _stmt.getText(6),
                                    _stmt.getText(7),
                                    _stmt.getText(8),
                                    _stmt.getText(9),
                                    _stmt.getLong(10).toInt(),
                                    if (_stmt.isNull(11)) null else _stmt.getText(11),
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
