package unnamed

import androidx.lifecycle.LiveData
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import org.bson.types.ObjectId
import net.galrevo.booking.entities.ProductWithSellPrice
import com.google.gson.Gson
import java.math.BigDecimal
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProductDao_Impl(
    __db: RoomDatabase,
) : ProductDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfProductDto: EntityInsertAdapter<ProductDto>

    private val __gson: Gson = Gson()
    init {
        this.__db = __db
        this.__insertAdapterOfProductDto = object : EntityInsertAdapter<ProductDto>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Product` (`id`,`v`,`deleted`,`name`,`unit`,`desc`,`photo`,`showInCatalog`,`category`,`minOrderAmount`,`sellUnitPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProductDto) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.version.toHexString())
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.name)
                statement.bindText(5, entity.unit)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDescription)
                }
                // An empty photo list is stored as NULL.
                val _tmpPhotos: List<String>? = entity.photos
                if (_tmpPhotos == null || _tmpPhotos.isEmpty()) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, __gson.toJson(_tmpPhotos))
                }
                statement.bindLong(8, if (entity.showInCatalog) 1L else 0L)
                val _tmpCategoryName: String? = entity.categoryName
                if (_tmpCategoryName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpCategoryName)
                }
                // Amounts are stored as fixed-point values scaled by 1000, so 2.5 becomes 2500.
                val _tmpMinOrderAmount: BigDecimal? = entity.minOrderAmount
                if (_tmpMinOrderAmount == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpMinOrderAmount.multiply(BigDecimal(1000)).toLong())
                }
                // The sell price goes to sellUnitPrice as is, without the scaling above.
                val _tmpUnitPrice: Long? = entity.unitPrice
                if (_tmpUnitPrice == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpUnitPrice)
                }
            }
        }
    }

    public override suspend fun insertProducts(products: List<ProductDto>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfProductDto.insert(_connection, products)
    }

    public override fun getProduct(productId: String): ProductEntity? =
        performBlocking(__db, true, false) { _connection -> __readProduct(_connection, productId) }

    public override fun getProductFlow(productId: String): Flow<ProductEntity?> =
        createFlow(__db, false, arrayOf("product")) { _connection -> __readProduct(_connection, productId) }

    public override fun getProductWithSellPrice(productId: ObjectId): Flow<ProductWithLatestRecord?> =
        createFlow(__db, false, arrayOf("product", "ProductRecord")) { _connection ->
            __readProduct(_connection, productId.toHexString())?.let { _product ->
                ProductWithLatestRecord(
                    _product.id, _product.v, _product.deleted, _product.name, _product.desc, _product.unit, _product.photo,
                    __readLatestRecord(_connection, _product.id), _product.showInCatalog, _product.category,
                    _product.minOrderAmount, _product.sellUnitPrice,
                )
            }
        }

    public override fun getLiveProductWithSellPrice(productId: ObjectId): Flow<ProductWithSellPrice> =
        createFlow(__db, false, arrayOf("product", "ProductRecord")) { _connection ->
            val _product: ProductEntity = __readProduct(_connection, productId.toHexString())
                ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.ProductWithSellPrice'.")
            val _stmt: SQLiteStatement = _connection.prepare("select p.*, lpr.unitPrice as unitPrice from product p left outer join (select * from productrecord pr where deleted = 0 and amount = 0 and productId = ?1 order by id desc limit 1) lpr on p.id = lpr.productId where p.id = ?1")
            try {
                _stmt.bindText(1, productId.toHexString())
                val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
                _stmt.step()
                ProductWithSellPrice(_product, if (_stmt.isNull(_columnIndexOfUnitPrice)) null else _stmt.getLong(_columnIndexOfUnitPrice))
            } finally {
                _stmt.close()
            }
        }

    private fun __readLatestRecord(_connection: SQLiteConnection, productId: ObjectId): ProductRecord? {
        val _stmt: SQLiteStatement =
            _connection.prepare("SELECT * FROM ProductRecord WHERE productId = ? AND deleted = 0 ORDER BY createdAt DESC LIMIT 1")
        try {
            _stmt.bindText(1, productId.toHexString())
            if (!_stmt.step()) {
                return null
            }
            fun text(column: String): String? {
                val index: Int = getColumnIndexOrThrow(_stmt, column)
                return if (_stmt.isNull(index)) null else _stmt.getText(index)
            }
            fun long(column: String): Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, column))
            return ProductRecord(
                id = ObjectIdConverter.toObjectId(text("id"))
                    ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                v = ObjectIdConverter.toObjectId(text("v"))
                    ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                deleted = long("deleted").toInt() != 0,
                productDeleted = long("productDeleted").toInt() != 0,
                unitPrice = long("unitPrice"),
                // Stored in thousandths.
                amount = BigDecimal(long("amount")).divide(BigDecimal(1000)),
                desc = text("desc"),
                productId = productId,
                orderId = ObjectIdConverter.toObjectId(text("orderId")),
                createdAt = _stmt.getText(getColumnIndexOrThrow(_stmt, "createdAt")),
                date = text("date"),
                lineNumber = long("lineNumber").toInt(),
                discount = long("discount"),
                purchasePrice = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "purchasePrice"))) null else long("purchasePrice"),
            )
        } finally {
            _stmt.close()
        }
    }

    private fun __readProduct(_connection: SQLiteConnection, productId: String): ProductEntity? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM product WHERE id = ?")
        try {
            _stmt.bindText(1, productId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "v")
            val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
            val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
            val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
            val _columnIndexOfShowInCatalog: Int = getColumnIndexOrThrow(_stmt, "showInCatalog")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfMinOrderAmount: Int = getColumnIndexOrThrow(_stmt, "minOrderAmount")
            val _columnIndexOfSellUnitPrice: Int = getColumnIndexOrThrow(_stmt, "sellUnitPrice")
            if (!_stmt.step()) {
                return null
            }
            val _tmpPhoto: String? = if (_stmt.isNull(_columnIndexOfPhoto)) null else _stmt.getText(_columnIndexOfPhoto)
            return ProductEntity(
                ObjectIdConverter.toObjectId(_stmt.getText(_columnIndexOfId))
                    ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                ObjectIdConverter.toObjectId(_stmt.getText(_columnIndexOfV))
                    ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                _stmt.getText(_columnIndexOfName),
                _stmt.getText(_columnIndexOfUnit),
                if (_stmt.isNull(_columnIndexOfDesc)) null else _stmt.getText(_columnIndexOfDesc),
                if (_tmpPhoto.isNullOrEmpty()) null else __gson.fromJson(_tmpPhoto, Array<String>::class.java).toList(),
                _stmt.getLong(_columnIndexOfShowInCatalog).toInt() != 0,
                if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory),
                // Stored in thousandths, as insertProducts writes it.
                if (_stmt.isNull(_columnIndexOfMinOrderAmount)) null else BigDecimal(_stmt.getLong(_columnIndexOfMinOrderAmount)).divide(BigDecimal(1000)),
                if (_stmt.isNull(_columnIndexOfSellUnitPrice)) null else _stmt.getLong(_columnIndexOfSellUnitPrice),
            )
        } finally {
            _stmt.close()
        }
    }

    public override fun getAllProductsCount(): Int {
        val _sql: String = "SELECT COUNT(id) FROM product WHERE  product.deleted = 0 "
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getProductCategoriesDistinct(): List<String> {
        val _sql: String = "select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null"
        return performSuspending(__db, true, false) { _connection ->
            __readCategories(_connection, _sql)
        }
    }

    public override fun getProductCategoriesLive(): LiveData<List<String>> {
        val _sql: String = "select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null"
        return __db.invalidationTracker.createLiveData(arrayOf("Product"), false) { _connection ->
            __readCategories(_connection, _sql)
        }
    }

    private fun __readCategories(_connection: SQLiteConnection, _sql: String): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                _result.add(_stmt.getText(0))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getProductLastPrice(query: SupportSQLiteQuery): Long = __rawLong(query)

    public override suspend fun getProductPurchasePrice(query: SupportSQLiteQuery): Long = __rawLong(query)

    public override suspend fun getProductStockCount(query: SupportSQLiteQuery): BigDecimal =
        BigDecimal(__rawLong(query)).divide(BigDecimal(1000))

    public override suspend fun getProducts(query: SupportSQLiteQuery): List<ProductForProductAdapter> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                val _result: MutableList<ProductForProductAdapter> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(__readProductForProductAdapter(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getProductsCountFlow(query: SupportSQLiteQuery): Flow<Long> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("Product", "ProductRecord")) { _connection ->
            __readLong(_connection, _rawQuery)
        }
    }

    public override fun getPagedProductsWithQueryFilterAndSort(query: SupportSQLiteQuery): PagingSource<Int, ProductForProductAdapter> =
        object : LimitOffsetPagingSource<ProductForProductAdapter>(RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), __db,
            "Product", "ProductRecord", "Bill") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ProductForProductAdapter> =
                performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        val _result: MutableList<ProductForProductAdapter> = mutableListOf()
                        while (_stmt.step()) {
                            _result.add(__readProductForProductAdapter(_stmt))
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
        }

    /** Stock is summed in thousandths; an absent or NULL price column reads as null. */
    private fun __readProductForProductAdapter(_stmt: SQLiteStatement): ProductForProductAdapter {
        fun price(column: String): Long? {
            val index: Int = getColumnIndex(_stmt, column)
            return if (index == -1 || _stmt.isNull(index)) null else _stmt.getLong(index)
        }
        fun text(column: String): String? {
            val index: Int = getColumnIndexOrThrow(_stmt, column)
            return if (_stmt.isNull(index)) null else _stmt.getText(index)
        }
        fun number(column: String): Long? {
            val index: Int = getColumnIndexOrThrow(_stmt, column)
            return if (_stmt.isNull(index)) null else _stmt.getLong(index)
        }
        val _tmpPhoto: String? = text("photo")
        val product = ProductEntity(
            ObjectIdConverter.toObjectId(text("id"))
                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
            ObjectIdConverter.toObjectId(text("v"))
                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "deleted")).toInt() != 0,
            _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "unit")),
            text("desc"),
            if (_tmpPhoto.isNullOrEmpty()) null else __gson.fromJson(_tmpPhoto, Array<String>::class.java).toList(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "showInCatalog")).toInt() != 0,
            text("category"),
            number("minOrderAmount")?.let { BigDecimal(it).divide(BigDecimal(1000)) },
            number("sellUnitPrice"),
        )
        return ProductForProductAdapter(
            product,
            BigDecimal(_stmt.getLong(getColumnIndexOrThrow(_stmt, "stockNumber"))).divide(BigDecimal(1000)),
            price("lastSellPrice"),
            price("lastBuyPrice"),
            price("lastPurchasePrice"),
        )
    }

    private suspend fun __rawLong(query: SupportSQLiteQuery): Long {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return performSuspending(__db, true, false) { _connection ->
            __readLong(_connection, _rawQuery)
        }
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
