package unnamed

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import net.galrevo.booking.RoomDatabases.TransactionTypeConverter
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BankDao_Impl(
    __db: RoomDatabase,
) : BankDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBankTransaction2: EntityInsertAdapter<BankTransaction2>
    init {
        this.__db = __db
        this.__insertAdapterOfBankTransaction2 = object : EntityInsertAdapter<BankTransaction2>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BankTransaction` (`transactionId`,`transactionV`,`transactionDeleted`,`transactionAccountDeleted`,`transactionCreatedAt`,`transactionDate`,`transactionDescription`,`transactionType`,`transactionBankId`,`transactionCredit`,`transactionPhoto`,`transactionConnectingId`,`transactionLocalId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BankTransaction2) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.version.toHexString())
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindLong(4, if (entity.accountDeleted) 1L else 0L)
                statement.bindText(5, entity.createdAt)
                val _tmpDate: String? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDate)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDescription)
                }
                // The type is stored as its code, e.g. "card_to_card".
                statement.bindText(8, entity.paymentType.code)
                statement.bindText(9, entity.accountId.toHexString())
                statement.bindLong(10, entity.credit)
                val _tmpPhoto: String? = entity.photo
                if (_tmpPhoto == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpPhoto)
                }
                val _tmpConnectingId: String? = entity.connectingId?.toHexString()
                if (_tmpConnectingId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpConnectingId)
                }
                statement.bindText(13, entity.localId.toHexString())
            }
        }
    }

    public override suspend fun insertTransactions(transactions: List<BankTransaction2>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankTransaction2.insert(_connection, transactions)
    }

    public override suspend fun loadTransactionsAsync(bankId: String): List<BankTransaction2> {
        val _sql: String = "SELECT * FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0 ORDER BY COALESCE(transactionDate, transactionCreatedAt) DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bankId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
                val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "transactionV")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "transactionDeleted")
                val _columnIndexOfAccountDeleted: Int = getColumnIndexOrThrow(_stmt, "transactionAccountDeleted")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "transactionCreatedAt")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "transactionDate")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "transactionDescription")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "transactionType")
                val _columnIndexOfBankId: Int = getColumnIndexOrThrow(_stmt, "transactionBankId")
                val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "transactionCredit")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "transactionPhoto")
                val _columnIndexOfConnectingId: Int = getColumnIndexOrThrow(_stmt, "transactionConnectingId")
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "transactionLocalId")
                val _result: MutableList<BankTransaction2> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(BankTransaction2(
                        __objectId(_stmt, _columnIndexOfId),
                        __objectId(_stmt, _columnIndexOfV),
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfAccountDeleted).toInt() != 0,
                        _stmt.getText(_columnIndexOfCreatedAt),
                        _stmt.getTextOrNull(_columnIndexOfDate),
                        _stmt.getTextOrNull(_columnIndexOfDescription),
                        __transactionTypeConverter.stringToTransactiontype(_stmt.getTextOrNull(_columnIndexOfType))
                            ?: error("Expected NON-NULL 'unnamed.TransactionType', but it was NULL."),
                        __objectId(_stmt, _columnIndexOfBankId),
                        _stmt.getLong(_columnIndexOfCredit),
                        _stmt.getTextOrNull(_columnIndexOfPhoto),
                        ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfConnectingId)),
                        __objectId(_stmt, _columnIndexOfLocalId),
                    ))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAllBankTransactionsPaging(query: SupportSQLiteQuery): PagingSource<Int, TransactionWithBillPartnerNameBookName> =
        object : LimitOffsetPagingSource<TransactionWithBillPartnerNameBookName>(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), __db,
            "BankTransaction", "bill", "partner", "Invoice", "book", "cheque_bill", "cheque", "income_expense_record",
            "income_expense_category") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<TransactionWithBillPartnerNameBookName> =
                performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        val _result: MutableList<TransactionWithBillPartnerNameBookName> = mutableListOf()
                        while (_stmt.step()) {
                            _result.add(__readTransactionWithBillPartnerNameBookName(_stmt))
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
        }

    /**
     * The embedded bill (bill.*) and category (category_*) are null when all their columns are
     * NULL, as the left joins leave them for a transaction with no bill or no category.
     */
    private fun __readTransactionWithBillPartnerNameBookName(_stmt: SQLiteStatement): TransactionWithBillPartnerNameBookName {
        fun absent(column: String): Boolean {
            val index: Int = getColumnIndex(_stmt, column)
            return index == -1 || _stmt.isNull(index)
        }
        fun text(column: String): String? = if (absent(column)) null else _stmt.getText(getColumnIndex(_stmt, column))
        fun long(column: String): Long = if (absent(column)) 0L else _stmt.getLong(getColumnIndex(_stmt, column))
        fun flag(column: String): Boolean = long(column).toInt() != 0
        fun id(column: String): ObjectId = ObjectIdConverter.toObjectId(text(column))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId' for column '$column', but it was NULL.")
        val _transaction = BankTransaction2(
            id("transactionId"),
            id("transactionV"),
            flag("transactionDeleted"),
            flag("transactionAccountDeleted"),
            text("transactionCreatedAt") ?: error("Expected NON-NULL 'transactionCreatedAt', but it was NULL."),
            text("transactionDate"),
            text("transactionDescription"),
            __transactionTypeConverter.stringToTransactiontype(text("transactionType"))
                ?: error("Expected NON-NULL 'unnamed.TransactionType', but it was NULL."),
            id("transactionBankId"),
            long("transactionCredit"),
            text("transactionPhoto"),
            ObjectIdConverter.toObjectId(text("transactionConnectingId")),
            id("transactionLocalId"),
        )
        val _billColumns = listOf("billId", "partnerId", "credit", "paid", "deleted", "billPartnerDeleted",
            "billBookDeleted", "type", "description", "createdAt", "photos")
        val _bill: BillEntity? = if (_billColumns.all { absent(it) }) null else BillEntity(
            billId = id("billId"),
            partnerId = id("partnerId"),
            credit = long("credit"),
            paid = long("paid"),
            deleted = flag("deleted"),
            billPartnerDeleted = flag("billPartnerDeleted"),
            billBookDeleted = flag("billBookDeleted"),
            type = text("type") ?: error("Expected NON-NULL 'type', but it was NULL."),
            description = text("description"),
            createdAt = text("createdAt"),
            photos = __gson.fromJson(text("photos"), Array<String>::class.java)?.toList()
                ?: error("Expected NON-NULL 'photos', but it was NULL."),
        )
        val _categoryColumns = listOf("id", "v", "name", "icon", "type", "isDefault", "lastItemCreatedAt", "balance",
            "recordsCount", "archived").map { "category_$it" }
        val _category: ChequeCategory? = if (_categoryColumns.all { absent(it) }) null else ChequeCategory(
            id = id("category_id"),
            version = id("category_v"),
            name = text("category_name") ?: error("Expected NON-NULL 'category_name', but it was NULL."),
            icon = text("category_icon") ?: error("Expected NON-NULL 'category_icon', but it was NULL."),
            type = __incomeExpenseConverters.fromValue(long("category_type").toInt()),
            isDefault = flag("category_isDefault"),
            lastItemCreatedAt = text("category_lastItemCreatedAt"),
            balance = long("category_balance"),
            recordsCount = long("category_recordsCount").toInt(),
            isArchived = flag("category_archived"),
        )
        return TransactionWithBillPartnerNameBookName(
            _transaction,
            _bill,
            text("partnerName"),
            flag("partnerDeleted"),
            text("bookName"),
            flag("bookDeleted"),
            if (absent("chequeStatus")) null else ChequeStatus.fromValue(long("chequeStatus").toInt()),
            if (absent("invoiceNumber")) null else long("invoiceNumber"),
            _category,
        ).also { it.recordId = text("record_id") }
    }

    private val __gson: Gson = Gson()

    private val __incomeExpenseConverters: IncomeExpenseConverters = IncomeExpenseConverters()

    private val __transactionTypeConverter: TransactionTypeConverter = TransactionTypeConverter()

    private fun __objectId(statement: SQLiteStatement, index: Int): ObjectId =
        ObjectIdConverter.toObjectId(statement.getTextOrNull(index))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")

    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
