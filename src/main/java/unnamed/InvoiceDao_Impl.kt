package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceDao_Impl(
    __db: RoomDatabase,
) : InvoiceDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfInvoice3: EntityInsertAdapter<Invoice3>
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
    }

    public override suspend fun insertInvoices(invoices: List<Invoice3>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfInvoice3.insert(_connection, invoices)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
