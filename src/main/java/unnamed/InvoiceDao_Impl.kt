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
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.gson.Gson
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.Product
import net.galrevo.booking.entities.bill.BillEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import org.bson.types.ObjectId
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceDao_Impl(
    __db: RoomDatabase,
) : InvoiceDao {
    private val __db: RoomDatabase

    private val __gson: Gson = Gson()

    private val __insertAdapterOfInvoice3: EntityInsertAdapter<Invoice3>

    private val __insertAdapterOfProductRecord: EntityInsertAdapter<ProductRecord>
    init {
        this.__db = __db
        this.__insertAdapterOfInvoice3 = object : EntityInsertAdapter<Invoice3>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Invoice` (`invoiceId`,`invoiceV`,`number`,`invoiceDeleted`,`additionalCost`,`additionalCostLabel`,`tax`,`profit`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Invoice3) {
                statement.bindText(1, entity.invoiceId.toHexString())
                statement.bindText(2, entity.invoiceV.toHexString())
                val _tmpNumber: Long? = entity.number
                if (_tmpNumber == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpNumber)
                }
                statement.bindLong(4, if (entity.invoiceDeleted) 1L else 0L)
                statement.bindLong(5, entity.additionalCost)
                val _tmpAdditionalCostLabel: String? = entity.additionalCostLabel
                if (_tmpAdditionalCostLabel == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAdditionalCostLabel)
                }
                statement.bindLong(7, entity.tax)
                val _tmpProfit: Long? = entity.profit
                if (_tmpProfit == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpProfit)
                }
            }
        }
        this.__insertAdapterOfProductRecord = object : EntityInsertAdapter<ProductRecord>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ProductRecord` (`id`,`v`,`deleted`,`productDeleted`,`unitPrice`,`amount`,`desc`,`productId`,`orderId`,`createdAt`,`date`,`lineNumber`,`discount`,`purchasePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProductRecord) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.v.toHexString())
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindLong(4, if (entity.productDeleted) 1L else 0L)
                statement.bindLong(5, entity.unitPrice)
                // amount uses the same fixed-point scale of 1000 as Product's minOrderAmount,
                // so 0.75 becomes 750.
                statement.bindLong(6, BigDecimal(1000).multiply(entity.amount).toLong())
                val _tmpDesc: String? = entity.desc
                if (_tmpDesc == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDesc)
                }
                statement.bindText(8, entity.productId.toHexString())
                val _tmpOrderId: String? = entity.orderId?.toHexString()
                if (_tmpOrderId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpOrderId)
                }
                statement.bindText(10, entity.createdAt)
                val _tmpDate: String? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDate)
                }
                statement.bindLong(12, entity.lineNumber.toLong())
                statement.bindLong(13, entity.discount)
                val _tmpPurchasePrice: Long? = entity.purchasePrice
                if (_tmpPurchasePrice == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpPurchasePrice)
                }
            }
        }
    }

    public override suspend fun insertInvoices(invoices: List<Invoice3>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfInvoice3.insert(_connection, invoices)
    }

    public override suspend fun insert(productRecord: ProductRecord): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfProductRecord.insert(_connection, productRecord)
    }

    public override suspend fun getProductRecordsForInvoice(orderId: ObjectId): List<ProductRecordWithProduct> {
        val _sql: String = "SELECT * FROM ProductRecord WHERE orderId = ? AND deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, orderId.toHexString())
                val _records: MutableList<ProductRecord> = mutableListOf()
                while (_stmt.step()) {
                    _records.add(__readProductRecord(_stmt))
                }
                val _products: Map<ObjectId, Product> = __fetchRelationshipProduct(_connection, _records.map { it.productId }.distinct())
                _records.map { _record ->
                    ProductRecordWithProduct(_record, _products[_record.productId]
                        ?: error("Relationship item 'product' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'productId' and entityColumn named 'id'."))
                }
            } finally {
                _stmt.close()
            }
        }
    }

    private fun __fetchRelationshipProduct(_connection: SQLiteConnection, _keys: List<ObjectId>): Map<ObjectId, Product> {
        val _result: MutableMap<ObjectId, Product> = mutableMapOf()
        if (_keys.isEmpty()) return _result
        val _sql: String = "SELECT `id`,`v`,`deleted`,`name`,`unit`,`desc`,`photo` FROM `Product` WHERE `id` IN (" + _keys.joinToString(",") { "?" } + ")"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _keys.forEachIndexed { _index, _key -> _stmt.bindText(_index + 1, _key.toHexString()) }
            while (_stmt.step()) {
                val _tmpPhoto: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
                val _product = Product(
                    ObjectIdConverter.toObjectId(_stmt.getText(0))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                    ObjectIdConverter.toObjectId(_stmt.getText(1))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                    _stmt.getLong(2).toInt() != 0,
                    _stmt.getText(3),
                    _stmt.getText(4),
                    if (_stmt.isNull(5)) null else _stmt.getText(5),
                    if (_tmpPhoto.isNullOrEmpty()) null else __gson.fromJson(_tmpPhoto, Array<String>::class.java).toList(),
                )
                _result[_product.id] = _product
            }
        } finally {
            _stmt.close()
        }
        return _result
    }

    public override fun getProductRecord(recordId: ObjectId): Flow<ProductRecord?> {
        val _sql: String = "SELECT * FROM ProductRecord WHERE id = ?"
        return createFlow(__db, false, arrayOf("ProductRecord")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, recordId.toHexString())
                if (_stmt.step()) __readProductRecord(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** Amounts are stored in thousandths, as the insert adapter writes them. */
    private fun __readProductRecord(_stmt: SQLiteStatement): ProductRecord {
        fun text(column: String): String? {
            val index: Int = getColumnIndexOrThrow(_stmt, column)
            return if (_stmt.isNull(index)) null else _stmt.getText(index)
        }
        fun long(column: String): Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, column))
        return ProductRecord(
            ObjectIdConverter.toObjectId(text("id"))
                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
            ObjectIdConverter.toObjectId(text("v"))
                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
            long("deleted").toInt() != 0,
            long("productDeleted").toInt() != 0,
            long("unitPrice"),
            BigDecimal(long("amount")).divide(BigDecimal(1000)),
            text("desc"),
            ObjectIdConverter.toObjectId(text("productId"))
                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
            ObjectIdConverter.toObjectId(text("orderId")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "createdAt")),
            text("date"),
            long("lineNumber").toInt(),
            long("discount"),
            if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "purchasePrice"))) null else long("purchasePrice"),
        )
    }

    public override fun getSummaryBalanceFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance> =
        __productSummary("SELECT total(CASE WHEN amount > 0 THEN amount * unitPrice / 1000 ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount * unitPrice / 1000 ELSE 0 END) FROM ProductRecord WHERE productId = ? AND productDeleted = ? AND deleted = 0 AND COALESCE(date, createdAt) >= ? AND (? IS NULL OR COALESCE(date, createdAt) <= ?)", productId, isArchived, dateSpan, endDate)

    public override fun getSummaryFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance> =
        __productSummary("SELECT total(CASE WHEN amount < 0 THEN -amount * unitPrice / 1000 ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productId = ? AND productDeleted = ? AND deleted = 0 AND COALESCE(date, createdAt) >= ? AND (? IS NULL OR COALESCE(date, createdAt) <= ?)", productId, isArchived, dateSpan, endDate)

    public override fun getSummaryQuantityFlow(productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance> =
        __productSummary("SELECT total(CASE WHEN amount > 0 THEN amount ELSE 0 END), total(CASE WHEN amount < 0 THEN -amount ELSE 0 END) FROM ProductRecord WHERE productId = ? AND productDeleted = ? AND deleted = 0 AND COALESCE(date, createdAt) >= ? AND (? IS NULL OR COALESCE(date, createdAt) <= ?)", productId, isArchived, dateSpan, endDate)

    private fun __productSummary(_sql: String, productId: ObjectId, isArchived: Boolean, dateSpan: String, endDate: String?): Flow<BookBalance> =
        createFlow(__db, false, arrayOf("ProductRecord")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, productId.toHexString())
                _stmt.bindLong(2, if (isArchived) 1L else 0L)
                _stmt.bindText(3, dateSpan)
                __bindEndDate(_stmt, 4, endDate)
                _stmt.step()
                BookBalance(_stmt.getLong(0), _stmt.getLong(1))
            } finally {
                _stmt.close()
            }
        }

    public override fun getInventoryBalanceSummary(dateSpan: String, endDate: String?): Flow<StockSummary> =
        __inventorySummary("SELECT CAST(avg(CASE WHEN amount > 0 THEN unitPrice END) AS INTEGER), total(amount * unitPrice / 1000), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productDeleted = 0 AND deleted = 0 AND COALESCE(date, createdAt) >= ? AND (? IS NULL OR COALESCE(date, createdAt) <= ?)", dateSpan, endDate)

    public override fun getInventorySummary(dateSpan: String, endDate: String?): Flow<StockSummary> =
        __inventorySummary("SELECT CAST(avg(CASE WHEN amount < 0 THEN unitPrice END) AS INTEGER), total(amount * unitPrice / 1000), total(CASE WHEN amount < 0 THEN -amount * (unitPrice - COALESCE(purchasePrice, unitPrice)) / 1000 ELSE 0 END) FROM ProductRecord WHERE productDeleted = 0 AND deleted = 0 AND COALESCE(date, createdAt) >= ? AND (? IS NULL OR COALESCE(date, createdAt) <= ?)", dateSpan, endDate)

    private fun __inventorySummary(_sql: String, dateSpan: String, endDate: String?): Flow<StockSummary> =
        createFlow(__db, false, arrayOf("ProductRecord")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, dateSpan)
                __bindEndDate(_stmt, 2, endDate)
                _stmt.step()
                StockSummary(_stmt.getLong(0), _stmt.getLong(1), _stmt.getLong(2))
            } finally {
                _stmt.close()
            }
        }

    /** endDate is bound twice, for its NULL test and its comparison. */
    private fun __bindEndDate(_stmt: SQLiteStatement, _index: Int, endDate: String?) {
        if (endDate == null) {
            _stmt.bindNull(_index)
            _stmt.bindNull(_index + 1)
        } else {
            _stmt.bindText(_index, endDate)
            _stmt.bindText(_index + 1, endDate)
        }
    }

    public override suspend fun getTotalStockValue(query: SupportSQLiteQuery): Long {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return performSuspending(__db, true, false) { _connection -> __readLong(_connection, _rawQuery) }
    }

    public override fun getProductRecordCount(query: SupportSQLiteQuery): Flow<Long> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("ProductRecord")) { _connection -> __readLong(_connection, _rawQuery) }
    }

    public override fun pagedWithBill(query: SupportSQLiteQuery): PagingSource<Int, ProductRecordWithBill> =
        object : LimitOffsetPagingSource<ProductRecordWithBill>(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), __db,
            "ProductRecord", "Bill", "Partner", "Book") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ProductRecordWithBill> =
                performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        val _result: MutableList<ProductRecordWithBill> = mutableListOf()
                        while (_stmt.step()) {
                            _result.add(__readProductRecordWithBill(_stmt))
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
        }

    /**
     * An embedded invoice, partner or book is null when all of its prefixed columns are absent or
     * NULL; once one holds a value, its ids (and the invoice's type and photos) are required.
     */
    private fun __readProductRecordWithBill(_stmt: SQLiteStatement): ProductRecordWithBill {
        fun absent(column: String): Boolean {
            val index: Int = getColumnIndex(_stmt, column)
            return index == -1 || _stmt.isNull(index)
        }
        fun text(column: String): String? = if (absent(column)) null else _stmt.getText(getColumnIndex(_stmt, column))
        fun long(column: String): Long = if (absent(column)) 0L else _stmt.getLong(getColumnIndex(_stmt, column))
        fun flag(column: String): Boolean = long(column).toInt() != 0
        fun id(column: String): ObjectId = ObjectIdConverter.toObjectId(text(column))
            ?: error("Expected NON-NULL 'org.bson.types.ObjectId' for column '$column', but it was NULL.")
        val _invoiceColumns = listOf("billId", "partnerId", "credit", "paid", "deleted", "billPartnerDeleted",
            "billBookDeleted", "type", "description", "createdAt", "photos").map { "invoice_$it" }
        val _invoice: BillEntity? = if (_invoiceColumns.all { absent(it) }) null else BillEntity(
            billId = id("invoice_billId"),
            partnerId = id("invoice_partnerId"),
            credit = long("invoice_credit"),
            paid = long("invoice_paid"),
            deleted = flag("invoice_deleted"),
            billPartnerDeleted = flag("invoice_billPartnerDeleted"),
            billBookDeleted = flag("invoice_billBookDeleted"),
            type = text("invoice_type") ?: error("Expected NON-NULL 'invoice_type', but it was NULL."),
            description = text("invoice_description"),
            createdAt = text("invoice_createdAt"),
            photos = __gson.fromJson(text("invoice_photos"), Array<String>::class.java)?.toList()
                ?: error("Expected NON-NULL 'invoice_photos', but it was NULL."),
        )
        val _partnerColumns = listOf("partnerId", "v", "deleted", "partnerBookDeleted", "balance", "positiveBalance",
            "negativeBalance", "observerId", "name", "bookId", "phone", "isRegistered", "nationalCode", "postalCode",
            "address").map { "partner_$it" }
        val _partner: PartnerDto2? = if (_partnerColumns.all { absent(it) }) null else PartnerDto2(
            partnerId = id("partner_partnerId"),
            v = id("partner_v"),
            deleted = flag("partner_deleted"),
            partnerBookDeleted = flag("partner_partnerBookDeleted"),
            balance = long("partner_balance"),
            positiveBalance = long("partner_positiveBalance"),
            negativeBalance = long("partner_negativeBalance"),
            observerId = ObjectIdConverter.toObjectId(text("partner_observerId")),
            name = text("partner_name"),
            bookId = id("partner_bookId"),
            phone = text("partner_phone"),
            isRegistered = flag("partner_isRegistered"),
            nationalCode = text("partner_nationalCode"),
            postalCode = text("partner_postalCode"),
            address = text("partner_address"),
        )
        val _bookColumns = listOf("bookId", "v", "deleted", "name", "bookBalance", "positiveBalance",
            "negativeBalance").map { "book_$it" }
        val _book: BookDto? = if (_bookColumns.all { absent(it) }) null else BookDto(
            bookId = id("book_bookId"),
            v = id("book_v"),
            deleted = flag("book_deleted"),
            name = text("book_name"),
            bookBalance = long("book_bookBalance"),
            positiveBalance = long("book_positiveBalance"),
            negativeBalance = long("book_negativeBalance"),
        )
        return ProductRecordWithBill(
            __readProductRecord(_stmt),
            _invoice,
            if (absent("invoiceNumber")) null else long("invoiceNumber"),
            _partner,
            _book,
            if (absent("chequeStatus")) null else ChequeStatus.fromValue(long("chequeStatus").toInt()),
        )
    }

    /** The first column of the first row; no row (or NULL) reads as 0. */
    private fun __readLong(_connection: SQLiteConnection, _rawQuery: RoomRawQuery): Long {
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        _rawQuery.getBindingFunction().invoke(_stmt)
        try {
            return if (_stmt.step()) _stmt.getLong(0) else 0L
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
