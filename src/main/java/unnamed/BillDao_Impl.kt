package unnamed

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.RoomDatabases.TransactionTypeConverter
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.entities.TransactionSummary
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BillDao_Impl(
    __db: RoomDatabase,
) : BillDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBillEntity: EntityInsertAdapter<BillEntity>

    private val __gson: Gson = Gson()
    init {
        this.__db = __db
        this.__insertAdapterOfBillEntity = object : EntityInsertAdapter<BillEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Bill` (`billId`,`partnerId`,`credit`,`paid`,`deleted`,`billPartnerDeleted`,`billBookDeleted`,`type`,`description`,`createdAt`,`photos`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BillEntity) {
                val _tmp: String? = ObjectIdConverter.fromObjectId(entity.billId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                val _tmp_1: String? = ObjectIdConverter.fromObjectId(entity.partnerId)
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_1)
                }
                statement.bindLong(3, entity.credit)
                statement.bindLong(4, entity.paid)
                statement.bindLong(5, if (entity.deleted) 1L else 0L)
                statement.bindLong(6, if (entity.billPartnerDeleted) 1L else 0L)
                statement.bindLong(7, if (entity.billBookDeleted) 1L else 0L)
                statement.bindText(8, entity.type)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDescription)
                }
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpCreatedAt)
                }
                // Photos are always stored as JSON text, even when the list is empty.
                statement.bindText(11, __gson.toJson(entity.photos))
            }
        }
    }

    public override suspend fun insertBill(bill: BillEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBillEntity.insert(_connection, bill)
    }

    public override suspend fun insertBills(bills: List<BillEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBillEntity.insert(_connection, bills)
    }

    public override fun insertAll(bills: List<BillEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfBillEntity.insert(_connection, bills)
    }

    public override suspend fun partnerBillsTotalCount(partnerId: String): Int {
        val _sql: String = "select count(*) from bill where partnerId = ? and bill.deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, partnerId)
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun partnerBillsCountFlow(partnerId: String): Flow<Int> {
        val _sql: String = "select count(*) from bill where partnerId = ? and bill.deleted = 0"
        return createFlow(__db, false, arrayOf("bill")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, partnerId)
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getSettledBill(partnerId: String): BillEntity? {
        val _sql: String = "with partnerBills as  (select * from bill where deleted = 0 and partnerId = ? order by createdAt desc) select * from (SELECT  (SELECT sum(credit) FROM partnerBills AS b2 where b1.createdAt >= b2.createdAt) AS runningBalance, *  FROM partnerBills AS b1  LIMIT (SELECT COUNT(*)  FROM bill) offset 1 ) where runningBalance = 0 limit 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, partnerId)
                val _columnIndexOfBillId: Int = getColumnIndexOrThrow(_stmt, "billId")
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
                val _columnIndexOfPaid: Int = getColumnIndexOrThrow(_stmt, "paid")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfBillPartnerDeleted: Int = getColumnIndexOrThrow(_stmt, "billPartnerDeleted")
                val _columnIndexOfBillBookDeleted: Int = getColumnIndexOrThrow(_stmt, "billBookDeleted")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
                val _result: BillEntity?
                if (_stmt.step()) {
                    val _tmpBillId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfBillId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpPartnerId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    _result = BillEntity(
                        _tmpBillId,
                        _tmpPartnerId,
                        _stmt.getLong(_columnIndexOfCredit),
                        _stmt.getLong(_columnIndexOfPaid),
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfBillPartnerDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfBillBookDeleted).toInt() != 0,
                        _stmt.getText(_columnIndexOfType),
                        _stmt.getTextOrNull(_columnIndexOfDescription),
                        _stmt.getTextOrNull(_columnIndexOfCreatedAt),
                        __gson.fromJson(_stmt.getText(_columnIndexOfPhotos), Array<String>::class.java).toList(),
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

    public override suspend fun getPartnerBalance(partnerId: String): Long =
        __queryLong("select total(credit) from bill where bill.deleted = 0 and partnerId = ?", partnerId)

    public override suspend fun getLastInvoiceNumber(): Long = __queryLong("select max(number) from invoice")

    public override suspend fun getBillsCount(): Int = __queryLong("select count(*) from bill where bill.deleted = 0").toInt()

    public override fun getPartnerBalanceSummary(partnerId: String, startDate: String, endDate: String?): Flow<TransactionSummary> =
        __summaryFlow(PARTNER_BALANCE_SUMMARY, arrayOf("bill"), partnerId, startDate, endDate) { _stmt ->
            TransactionSummary(_stmt.longOrNull(2), _stmt.longOrNull(0), _stmt.longOrNull(3), _stmt.longOrNull(1))
        }

    public override fun getPartnerProfitSummary(partnerId: String, startDate: String, endDate: String?): Flow<TransactionSummary> =
        __summaryFlow(PARTNER_PROFIT_SUMMARY, arrayOf("Invoice", "Bill"), partnerId, startDate, endDate) { _stmt ->
            TransactionSummary(null, _stmt.longOrNull(1), null, _stmt.longOrNull(0))
        }

    private fun __summaryFlow(
        _sql: String,
        tables: Array<String>,
        partnerId: String,
        startDate: String,
        endDate: String?,
        read: (SQLiteStatement) -> TransactionSummary,
    ): Flow<TransactionSummary> = createFlow(__db, false, tables) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, partnerId)
            _stmt.bindText(2, startDate)
            if (endDate == null) _stmt.bindNull(3) else _stmt.bindText(3, endDate)
            if (endDate == null) _stmt.bindNull(4) else _stmt.bindText(4, endDate)
            if (_stmt.step()) read(_stmt)
            else error("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.TransactionSummary'.")
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteStatement.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

    public override suspend fun getPartnerBillsBalance(partnerId: String, currentBillTime: String): Long =
        __queryLong("SELECT SUM(credit) as balance FROM bill WHERE partnerId = ? and deleted = 0 and createdAt <= ? order by createdAt DESC", partnerId, currentBillTime)

    public override suspend fun getPartnerBillsBetween(partnerId: String, startDate: String, endDate: String): List<BillEntity> =
        __rawList(RoomRawQuery("select * from bill where deleted = 0 and partnerId = ? and createdAt >= ? and createdAt <= ? order by createdAt") { _stmt ->
            _stmt.bindText(1, partnerId)
            _stmt.bindText(2, startDate)
            _stmt.bindText(3, endDate)
        }, ::__readBill)

    public override suspend fun getBillWithBankName(billId: String): BillItem? {
        val _sql: String = "SELECT bill.*, invoice.*, BankAccount.*, bankTransaction.transactionType AS transactionType FROM bill LEFT OUTER JOIN Invoice ON invoice.invoiceId = bill.billId LEFT OUTER JOIN BankTransaction ON bill.billId = BankTransaction.transactionConnectingId LEFT OUTER JOIN bankaccount ON transactionBankId = bankAccountId WHERE bill.deleted = 0 AND billId = ? "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, billId)
                // Only the first row is read, so further joined transactions are ignored.
                if (_stmt.step()) __readBillItem(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getBillWithCheque(billId: String): BillWithChequeInfo? {
        val _sql: String = "\n    SELECT\n        Bill.*,\n        Cheque.chequeId as cheque_chequeId,\n        Cheque.v as cheque_v,\n        Cheque.deleted as cheque_deleted,\n        Cheque.status as cheque_status,\n        Cheque.photos as cheque_photos,\n        Cheque.serialNumber as cheque_serialNumber,\n        Cheque.sayadiId as cheque_sayadiId,\n        Cheque.bankId as cheque_bankId,\n        Cheque.issuerNationalCode as cheque_issuerNationalCode,\n        Cheque.receiverNationalCode as cheque_receiverNationalCode,\n        Cheque.issueDate as cheque_issueDate,\n        Cheque.dueDate as cheque_dueDate\n    FROM Bill\n    LEFT JOIN cheque_bill ON Bill.billId = cheque_bill.billId\n        AND cheque_bill.deleted = 0\n    LEFT JOIN cheque ON cheque_bill.chequeId = cheque.chequeId\n        AND cheque.deleted = 0\n    WHERE Bill.billId = ?\n"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, billId)
                if (_stmt.step()) BillWithChequeInfo(__readBill(_stmt), __readCheque(_stmt)) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getBillWithBankNameTransactionTypePaged(query: SupportSQLiteQuery): List<BillItem> =
        __rawList(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), ::__readBillItem)

    public override suspend fun getJumpedBillWithBankNameTransactionTypePaged(query: SupportSQLiteQuery): List<BillItem> =
        __rawList(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), ::__readBillItem)

    public override fun getBillWithBankNameTransactionTypePaging(query: SupportSQLiteQuery): PagingSource<Int, BillItem> =
        __billItemPagingSource(query)

    public override fun getBillWithBankNameTransactionTypeRoomPaging(query: SupportSQLiteQuery): PagingSource<Int, BillItem> =
        __billItemPagingSource(query)

    private fun __billItemPagingSource(query: SupportSQLiteQuery): PagingSource<Int, BillItem> =
        object : LimitOffsetPagingSource<BillItem>(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), __db,
            "bill", "Invoice", "BankTransaction", "BankAccount", "cheque", "cheque_bill") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<BillItem> =
                __rawList(limitOffsetQuery, ::__readBillItem)
        }

    public override suspend fun getBillPartnerPairPaged(query: SupportSQLiteQuery): List<BillHolder> =
        __rawList(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), ::__readBillHolder)

    public override fun getBookBillCount(query: SupportSQLiteQuery): Flow<Int> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("bill", "partner")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    private suspend fun <T> __rawList(_rawQuery: RoomRawQuery, readRow: (SQLiteStatement) -> T): List<T> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                val _result: MutableList<T> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(readRow(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    // Row readers for the bill lists. Columns are found by name, so a query may leave out any
    // column of a nullable or defaulted field; the bill's id, partnerId, type and photos must be there.

    private fun __readBillItem(s: SQLiteStatement): BillItem = BillItem(
        __readBill(s),
        __readInvoice(s),
        if (s.__absent("bankAccountId", "bankAccountV", "bankAccountName", "bankAccountType", "bankAccountDescription", "bankAccountDeleted", "bankAccountLocalId")) null else BankAccount(
            s.__id("bankAccountId"),
            s.__id("bankAccountV"),
            s.getText(s.__col("bankAccountName")),
            AccountType.fromValue(s.__long("bankAccountType").toInt()),
            s.__text("bankAccountDescription"),
            s.__flag("bankAccountDeleted"),
            ObjectIdConverter.toObjectId(s.__text("bankAccountLocalId")),
        ),
        __readCheque(s),
        __transactionTypeConverter.stringToTransactiontype(s.__text("transactionType")),
    )

    private fun __readCheque(s: SQLiteStatement): ChequeEntity? =
        if (s.__absent("cheque_chequeId", "cheque_v", "cheque_deleted", "cheque_status", "cheque_photos", "cheque_serialNumber", "cheque_sayadiId", "cheque_bankId", "cheque_issuerNationalCode", "cheque_receiverNationalCode", "cheque_issueDate", "cheque_dueDate")) null else ChequeEntity(
            s.__long("cheque_bankId").toInt(),
            ChequeId.of(s.getText(s.__col("cheque_chequeId"))),
            ChequeVersion.of(s.getText(s.__col("cheque_v"))),
            s.__text("cheque_serialNumber"),
            s.__text("cheque_sayadiId"),
            s.__text("cheque_issuerNationalCode"),
            s.__text("cheque_receiverNationalCode"),
            s.getText(s.__col("cheque_issueDate")),
            s.getText(s.__col("cheque_dueDate")),
            __gson.fromJson(s.getText(s.__col("cheque_photos")), Array<String>::class.java).toList(),
            ChequeStatus.fromValue(s.__long("cheque_status").toInt()),
            s.__flag("cheque_deleted"),
        )

    private fun __readBillHolder(s: SQLiteStatement): BillHolder = BillHolder(
        PartnerDto2(
            s.__id("partner_partnerId"),
            s.__id("partner_v"),
            s.__flag("partner_deleted"),
            s.__flag("partner_partnerBookDeleted"),
            s.__long("partner_balance"),
            s.__long("partner_positiveBalance"),
            s.__long("partner_negativeBalance"),
            ObjectIdConverter.toObjectId(s.__text("partner_observerId")),
            s.__text("partner_name"),
            s.__id("partner_bookId"),
            s.__text("partner_phone"),
            s.__flag("partner_isRegistered"),
            s.__text("partner_nationalCode"),
            s.__text("partner_postalCode"),
            s.__text("partner_address"),
        ),
        __readBill(s),
        __readInvoice(s),
        __transactionTypeConverter.stringToTransactiontype(s.__text("transactionType")),
        s.__text("bankName"),
        s.__col("chequeStatus").let { if (it == -1 || s.isNull(it)) null else ChequeStatus.fromValue(s.getLong(it).toInt()) },
    )

    private fun __readBill(s: SQLiteStatement): BillEntity = BillEntity(
        s.__id("billId"),
        s.__id("partnerId"),
        s.__long("credit"),
        s.__long("paid"),
        s.__flag("deleted"),
        s.__flag("billPartnerDeleted"),
        s.__flag("billBookDeleted"),
        s.getText(s.__required("type")),
        s.__text("description"),
        s.__text("createdAt"),
        __gson.fromJson(s.getText(s.__required("photos")), Array<String>::class.java).toList(),
    )

    private fun __readInvoice(s: SQLiteStatement): Invoice3? =
        if (s.__absent("invoiceId", "invoiceV", "number", "invoiceDeleted", "additionalCost", "additionalCostLabel", "tax", "profit")) null else Invoice3(
            s.__id("invoiceId"),
            s.__id("invoiceV"),
            if (s.__text("number") == null) null else s.__long("number"),
            s.__flag("invoiceDeleted"),
            s.__long("additionalCost"),
            s.__text("additionalCostLabel"),
            s.__long("tax"),
            if (s.__text("profit") == null) null else s.__long("profit"),
        )

    private fun SQLiteStatement.__col(name: String): Int = getColumnIndex(this, name)

    private fun SQLiteStatement.__required(name: String): Int =
        __col(name).also { if (it == -1) error("Missing column '$name' for a NON-NULL value, column not found in result.") }

    private fun SQLiteStatement.__text(name: String): String? = __col(name).let { if (it == -1 || isNull(it)) null else getText(it) }

    private fun SQLiteStatement.__long(name: String): Long = __col(name).let { if (it == -1) 0L else getLong(it) }

    private fun SQLiteStatement.__flag(name: String): Boolean = __long(name).toInt() != 0

    private fun SQLiteStatement.__id(name: String): ObjectId = ObjectIdConverter.toObjectId(getTextOrNull(__required(name)))
        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")

    private fun SQLiteStatement.__absent(vararg names: String): Boolean = names.all { __text(it) == null }

    private val __transactionTypeConverter: TransactionTypeConverter = TransactionTypeConverter()

    /** One number from the first column of the first row; no row (or NULL) reads as 0. */
    private suspend fun __queryLong(_sql: String, vararg args: String): Long = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            args.forEachIndexed { _index, _arg -> _stmt.bindText(_index + 1, _arg) }
            if (_stmt.step()) _stmt.getLong(0) else 0L
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
