package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChequeDao_Impl(
    __db: RoomDatabase,
) : ChequeDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfChequeEntity: EntityInsertAdapter<ChequeEntity>

    private val __gson: Gson = Gson()
    init {
        this.__db = __db
        this.__insertAdapterOfChequeEntity = object : EntityInsertAdapter<ChequeEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `cheque` (`chequeId`,`v`,`deleted`,`status`,`photos`,`serialNumber`,`sayadiId`,`bankId`,`issuerNationalCode`,`receiverNationalCode`,`issueDate`,`dueDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChequeEntity) {
                statement.bindText(1, entity.chequeId.value)
                statement.bindText(2, entity.v.value)
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                // The status is stored as its numeric value.
                statement.bindLong(4, entity.status.value.toLong())
                // The photos column is always bound as JSON text, never NULL.
                statement.bindText(5, __gson.toJson(entity.photos))
                val _tmpSerialNumber: String? = entity.serialNumber
                if (_tmpSerialNumber == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSerialNumber)
                }
                val _tmpSayadiId: String? = entity.sayadiId
                if (_tmpSayadiId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSayadiId)
                }
                statement.bindLong(8, entity.bankId.toLong())
                val _tmpIssuerNationalCode: String? = entity.issuerNationalCode
                if (_tmpIssuerNationalCode == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpIssuerNationalCode)
                }
                val _tmpReceiverNationalCode: String? = entity.receiverNationalCode
                if (_tmpReceiverNationalCode == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpReceiverNationalCode)
                }
                statement.bindText(11, entity.issueDate)
                statement.bindText(12, entity.dueDate)
            }
        }
    }

    public override suspend fun insertCheques(cheques: List<ChequeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfChequeEntity.insert(_connection, cheques)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
