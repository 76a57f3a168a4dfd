package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.math.BigDecimal
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProductItemDao_Impl(
    __db: RoomDatabase,
) : ProductItemDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfProductRecordDto: EntityInsertAdapter<ProductRecordDto>
    init {
        this.__db = __db
        this.__insertAdapterOfProductRecordDto = object : EntityInsertAdapter<ProductRecordDto>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ProductRecord` (`id`,`v`,`deleted`,`productDeleted`,`unitPrice`,`amount`,`desc`,`productId`,`orderId`,`createdAt`,`date`,`lineNumber`,`discount`,`purchasePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProductRecordDto) {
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

    public override suspend fun insertProductRecords(records: List<ProductRecordDto>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfProductRecordDto.insert(_connection, records)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
