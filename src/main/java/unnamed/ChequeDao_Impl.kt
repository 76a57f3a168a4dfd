package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import net.galrevo.booking.RoomDatabases.TransactionTypeConverter
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChequeDao_Impl(
    __db: RoomDatabase,
) : ChequeDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfChequeEntity: EntityInsertAdapter<ChequeEntity>

    private val __insertAdapterOfChequeBillEntity: EntityInsertAdapter<ChequeBillEntity>

    private val __gson: Gson = Gson()

    /** The database, for the cheque reads ChequeRepositoryImpl runs itself (paging, row loaders). */
    public val db: RoomDatabase
        get() = __db

    @JvmField
    public val typeConverter: TransactionTypeConverter = TransactionTypeConverter()

    @JvmField
    public val chequeStatusConverter: ChequeStatusMapper = ChequeStatusMapper()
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
        this.__insertAdapterOfChequeBillEntity = object : EntityInsertAdapter<ChequeBillEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `cheque_bill` (`chequeId`,`billId`,`partnerId`,`v`,`deleted`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChequeBillEntity) {
                statement.bindText(1, entity.chequeId)
                statement.bindText(2, entity.billId)
                statement.bindText(3, entity.partnerId)
                statement.bindText(4, entity.value)
                statement.bindLong(5, if (entity.deleted) 1L else 0L)
            }
        }
    }

    public override suspend fun insertCheques(cheques: List<ChequeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfChequeEntity.insert(_connection, cheques)
    }

    public override suspend fun insertChequeBills(chequeBills: List<ChequeBillEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfChequeBillEntity.insert(_connection, chequeBills)
    }

    public override fun observeChequeSummary(
        filterMode: Int,
        filterStatusType: Int,
        activeStatuses: List<Int>,
        showPaid: Int,
        showReceived: Int,
        issueDateFrom: String?,
        issueDateTo: String?,
        dueDateFrom: String?,
        dueDateTo: String?,
        searchQuery: String?,
    ): Flow<ChequeListSummary?> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT\n")
        _stringBuilder.append("            COUNT(*) AS totalCount,\n")
        // SUM over no rows gives NULL, so COALESCE turns an empty result into 0. ABS means credit
        // signs never reduce a total.
        _stringBuilder.append("            COALESCE(SUM(ABS(credit)), 0) AS totalAmount,\n")
        _stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'PAID'     AND cheque_status != 3 THEN 1          ELSE 0 END), 0) AS paidCount,\n")
        _stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'PAID'     AND cheque_status != 3 THEN ABS(credit) ELSE 0 END), 0) AS paidAmount,\n")
        _stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'RECEIVED' AND cheque_status != 3 THEN 1          ELSE 0 END), 0) AS receivedCount,\n")
        _stringBuilder.append("            COALESCE(SUM(CASE WHEN chequeType = 'RECEIVED' AND cheque_status != 3 THEN ABS(credit) ELSE 0 END), 0) AS receivedAmount,\n")
        // Status 3 (spent) rows are left out of the paid and received figures but still count in
        // totalCount and totalAmount.
        _stringBuilder.append("            COUNT(CASE WHEN cheque_status = 3 THEN 1 END) AS spentCount,\n")
        _stringBuilder.append("            COALESCE(SUM(CASE WHEN cheque_status = 3 THEN ABS(credit) ELSE 0 END), 0) AS spentAmount\n")
        _stringBuilder.append("        FROM ChequeView\n")
        _stringBuilder.append("        WHERE 1=1\n")
        _stringBuilder.append("        \n")
        _stringBuilder.append("      AND (\n")
        _stringBuilder.append("            ? = 0\n")
        _stringBuilder.append("        OR  (?  = 1 AND cheque_status IN (")
        val _inputSize: Int = activeStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("        OR  (")
        _stringBuilder.append("?")
        _stringBuilder.append("   = 1 AND chequeType = 'PAID' AND cheque_status != 3)")
        _stringBuilder.append("\n")
        _stringBuilder.append("        OR  (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 1 AND chequeType = 'RECEIVED' AND cheque_status != 3)")
        _stringBuilder.append("\n")
        _stringBuilder.append("      )")
        _stringBuilder.append("\n")
        // Each date bound is inclusive and uses two placeholders. A NULL in the first one turns
        // that bound off.
        _stringBuilder.append("      AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" IS NULL OR cheque_issueDate >= ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("      AND (")
        _stringBuilder.append("?")
        _stringBuilder.append("   IS NULL OR cheque_issueDate <= ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("      AND (")
        _stringBuilder.append("?")
        _stringBuilder.append("   IS NULL OR cheque_dueDate   >= ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("      AND (")
        _stringBuilder.append("?")
        _stringBuilder.append("     IS NULL OR cheque_dueDate   <= ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("      AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" IS NULL")
        _stringBuilder.append("\n")
        // LIKE: % and _ in the search act as wildcards; "500" also finds 1500.
        _stringBuilder.append("           OR cheque_sayadiId        LIKE '%' || ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("           OR issuer_partner_name    LIKE '%' || ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("           OR receiver_partner_name  LIKE '%' || ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%'")
        _stringBuilder.append("\n")
        _stringBuilder.append("           OR CAST(ABS(credit) AS TEXT) LIKE '%' || ")
        _stringBuilder.append("?")
        _stringBuilder.append(" || '%')")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf("ChequeView")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, filterMode.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, filterStatusType.toLong())
                _argIndex = 3
                for (_item: Int in activeStatuses) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                _stmt.bindLong(_argIndex++, showPaid.toLong())
                _stmt.bindLong(_argIndex++, showReceived.toLong())
                for (_value: String? in listOf(issueDateFrom, issueDateFrom, issueDateTo, issueDateTo, dueDateFrom, dueDateFrom, dueDateTo, dueDateTo, searchQuery, searchQuery, searchQuery, searchQuery, searchQuery)) {
                    if (_value == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _value)
                    }
                    _argIndex++
                }
                val _result: ChequeListSummary?
                if (_stmt.step()) {
                    _result = ChequeListSummary(
                        _stmt.getLong(0).toInt(),
                        _stmt.getLong(1),
                        _stmt.getLong(2).toInt(),
                        _stmt.getLong(3),
                        _stmt.getLong(4).toInt(),
                        _stmt.getLong(5),
                        _stmt.getLong(6).toInt(),
                        _stmt.getLong(7),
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

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
