package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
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

    public override suspend fun getPartnerBillsBalance(partnerId: String, currentBillTime: String): Long =
        __queryLong("SELECT SUM(credit) as balance FROM bill WHERE partnerId = ? and deleted = 0 and createdAt <= ? order by createdAt DESC", partnerId, currentBillTime)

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
