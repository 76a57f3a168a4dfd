package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.PartnersView
import org.bson.types.ObjectId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PartnerDao_Impl(
    __db: RoomDatabase,
) : PartnerDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPartner: EntityInsertAdapter<Partner>
    init {
        this.__db = __db
        this.__insertAdapterOfPartner = object : EntityInsertAdapter<Partner>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Partner` (`partnerId`,`v`,`deleted`,`partnerBookDeleted`,`balance`,`positiveBalance`,`negativeBalance`,`observerId`,`name`,`bookId`,`phone`,`isRegistered`,`nationalCode`,`postalCode`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Partner) {
                __bindText(statement, 1, ObjectIdConverter.fromObjectId(entity.partnerId))
                __bindText(statement, 2, ObjectIdConverter.fromObjectId(entity.v))
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindLong(4, if (entity.partnerBookDeleted) 1L else 0L)
                statement.bindLong(5, entity.balance)
                statement.bindLong(6, entity.positiveBalance)
                statement.bindLong(7, entity.negativeBalance)
                __bindText(statement, 8, ObjectIdConverter.fromObjectId(entity.observerId))
                __bindText(statement, 9, entity.name)
                __bindText(statement, 10, ObjectIdConverter.fromObjectId(entity.bookId))
                __bindText(statement, 11, entity.phone)
                statement.bindLong(12, if (entity.isRegistered) 1L else 0L)
                __bindText(statement, 13, entity.nationalCode)
                __bindText(statement, 14, entity.postalCode)
                __bindText(statement, 15, entity.address)
            }
        }
    }

    private fun __bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }

    public override suspend fun insertPartners(partners: List<Partner>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPartner.insert(_connection, partners)
    }

    /**
     * Does not filter on deleted, so a deleted partner is still returned with its flag set.
     */
    public override suspend fun getPartner(partnerId: ObjectId): Partner? =
        performSuspending(__db, true, false) { _connection -> __readPartner(_connection, partnerId) }

    public override fun observePartner(partnerId: ObjectId): Flow<Partner?> =
        createFlow(__db, false, arrayOf("partner")) { _connection -> __readPartner(_connection, partnerId) }

    private fun __readPartner(_connection: SQLiteConnection, partnerId: ObjectId): Partner? {
        val _sql: String = "select * from partner where partner.partnerId = ?"
        return run {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = ObjectIdConverter.fromObjectId(partnerId)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "v")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "positiveBalance")
                val _columnIndexOfNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "negativeBalance")
                val _columnIndexOfObserverId: Int = getColumnIndexOrThrow(_stmt, "observerId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _columnIndexOfNationalCode: Int = getColumnIndexOrThrow(_stmt, "nationalCode")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _result: Partner?
                if (_stmt.step()) {
                    val _tmpPartnerId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpV: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfV))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpBookId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfBookId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    // Balances are returned as stored, without scaling.
                    _result = Partner(
                        _tmpPartnerId,
                        _tmpV,
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfPartnerBookDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfBalance),
                        _stmt.getLong(_columnIndexOfPositiveBalance),
                        _stmt.getLong(_columnIndexOfNegativeBalance),
                        ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfObserverId)),
                        _stmt.getTextOrNull(_columnIndexOfName),
                        _tmpBookId,
                        _stmt.getTextOrNull(_columnIndexOfPhone),
                        _stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0,
                        _stmt.getTextOrNull(_columnIndexOfNationalCode),
                        _stmt.getTextOrNull(_columnIndexOfPostalCode),
                        _stmt.getTextOrNull(_columnIndexOfAddress),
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

    public override suspend fun getPartnerArchived(partnerId: ObjectId): Partner? {
        val _sql: String = "select * from partner where partner.partnerId = ? and partner.partnerBookDeleted = 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = ObjectIdConverter.fromObjectId(partnerId)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "v")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "positiveBalance")
                val _columnIndexOfNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "negativeBalance")
                val _columnIndexOfObserverId: Int = getColumnIndexOrThrow(_stmt, "observerId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _columnIndexOfNationalCode: Int = getColumnIndexOrThrow(_stmt, "nationalCode")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _result: Partner?
                if (_stmt.step()) {
                    val _tmpPartnerId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpV: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfV))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpBookId: ObjectId = ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfBookId))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    _result = Partner(
                        _tmpPartnerId,
                        _tmpV,
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfPartnerBookDeleted).toInt() != 0,
                        _stmt.getLong(_columnIndexOfBalance),
                        _stmt.getLong(_columnIndexOfPositiveBalance),
                        _stmt.getLong(_columnIndexOfNegativeBalance),
                        ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfObserverId)),
                        _stmt.getTextOrNull(_columnIndexOfName),
                        _tmpBookId,
                        _stmt.getTextOrNull(_columnIndexOfPhone),
                        _stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0,
                        _stmt.getTextOrNull(_columnIndexOfNationalCode),
                        _stmt.getTextOrNull(_columnIndexOfPostalCode),
                        _stmt.getTextOrNull(_columnIndexOfAddress),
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

    /**
     * A missing partner counts as not registered.
     */
    public override fun isRegisteredPartner(partnerId: ObjectId): Flow<Boolean> {
        val _sql: String = "select isRegistered from partner where partnerId = ?"
        return createFlow(__db, false, arrayOf("partner")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, partnerId.toHexString())
                val _result: Boolean
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt() != 0
                } else {
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun observePartners(bookId: String, showDeleted: Boolean): Flow<List<PartnersView>> {
        val _sql: String = "select * from PartnersView where bookId = ? and deleted = ?"
        return createFlow(__db, false, arrayOf("PartnersView")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, bookId)
                _stmt.bindLong(2, if (showDeleted) 1L else 0L)
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _columnIndexOfPartnerV: Int = getColumnIndexOrThrow(_stmt, "partnerV")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partnerName")
                val _columnIndexOfPartnerPhone: Int = getColumnIndexOrThrow(_stmt, "partnerPhone")
                val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _columnIndexOfPartnerNetBalance: Int = getColumnIndexOrThrow(_stmt, "partnerNetBalance")
                val _columnIndexOfPartnerNetPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "partnerNetPositiveBalance")
                val _columnIndexOfPartnerNetNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "partnerNetNegativeBalance")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _result: MutableList<PartnersView> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        PartnersView(
                            ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerId))
                                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                            ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerV))
                                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                            _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                            _stmt.getLong(_columnIndexOfPartnerBookDeleted).toInt() != 0,
                            _stmt.getTextOrNull(_columnIndexOfPartnerName),
                            _stmt.getTextOrNull(_columnIndexOfPartnerPhone),
                            _stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0,
                            if (_stmt.isNull(_columnIndexOfPartnerNetBalance)) null else _stmt.getLong(_columnIndexOfPartnerNetBalance),
                            _stmt.getDouble(_columnIndexOfPartnerNetPositiveBalance),
                            _stmt.getDouble(_columnIndexOfPartnerNetNegativeBalance),
                            ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfBookId))
                                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deletePartner(partnerId: ObjectId): Unit = __delete(ObjectIdConverter.fromObjectId(partnerId))

    public override suspend fun deletePartnerByServerId(partnerId: String): Unit = __delete(partnerId)

    public override suspend fun count(): Int {
        val _sql: String = "select count(*) from partner where deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    private suspend fun __delete(partnerId: String?) {
        val _sql: String = "delete from partner where partnerId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                __bindText(_stmt, 1, partnerId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun observePartnerBills(query: SupportSQLiteQuery): Flow<List<PartnerWithBook2>> {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return createFlow(__db, false, arrayOf("Partner", "Bill", "Book")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfBookName: Int = getColumnIndexOrThrow(_stmt, "bookName")
                val _result: MutableList<PartnerWithBook2> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        PartnerWithBook2(
                            ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfPartnerId))
                                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                            _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                            _stmt.getLong(_columnIndexOfPartnerBookDeleted).toInt() != 0,
                            _stmt.getLong(_columnIndexOfBalance),
                            _stmt.getTextOrNull(_columnIndexOfName),
                            ObjectIdConverter.toObjectId(_stmt.getTextOrNull(_columnIndexOfBookId))
                                ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                            _stmt.getTextOrNull(_columnIndexOfPhone),
                            _stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0,
                            _stmt.getTextOrNull(_columnIndexOfUpdatedAt),
                            _stmt.getTextOrNull(_columnIndexOfBookName),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
