package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.bill.BillEntity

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

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
