package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
