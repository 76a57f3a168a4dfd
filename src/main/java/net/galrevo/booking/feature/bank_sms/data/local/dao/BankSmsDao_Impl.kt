package net.galrevo.booking.feature.bank_sms.data.local.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Partner
import org.bson.types.ObjectId

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.BankSmsEntity
import unnamed.BankSmsType
import unnamed.ChequeAmount
import unnamed.ChequeDetails
import unnamed.ChequeRecord
import unnamed.ChequeStatusMapper
import unnamed.IncomeExpenseConverters
import unnamed.IncomeExpenseRecordSms
import unnamed.ObjectIdConverter
import unnamed.SmsConnection
import org.bson.types.ObjectId as EntityId

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
class BankSmsDao_Impl(
    __db: RoomDatabase,
) : BankSmsDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBankSmsEntity: EntityInsertAdapter<BankSmsEntity>

    private val __insertAdapterOfBankSmsEntity_1: EntityInsertAdapter<BankSmsEntity>

    private val __chequeStatusConverter: ChequeStatusMapper = ChequeStatusMapper()

    private val __incomeExpenseConverters: IncomeExpenseConverters = IncomeExpenseConverters()
    init {
        this.__db = __db
        this.__insertAdapterOfBankSmsEntity = object : EntityInsertAdapter<BankSmsEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `smsItem` (`smsId`,`smsAddress`,`smsBody`,`smsCreatedAtMillis`,`smsBank`,`smsCredit`,`smsType`,`smsCreatedAt`,`smsConnectingId`,`smsConnectingType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: BankSmsEntity,
            ) {
                statement.bindText(1, entity.smsId)
                statement.bindText(2, entity.smsAddress)
                statement.bindText(3, entity.smsBody)
                statement.bindLong(4, entity.smsCreatedAtMillis)
                statement.bindText(5, entity.smsBank)
                statement.bindLong(6, entity.smsCredit)
                statement.bindText(7, entity.smsType.name)
                statement.bindText(8, entity.smsCreatedAt)
                val _tmpSmsConnectingId: String? = entity.smsConnectingId?.toHexString()
                if (_tmpSmsConnectingId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSmsConnectingId)
                }
                val _tmpSmsConnectingType: String? =
                    entity.smsConnectingType?.name
                if (_tmpSmsConnectingType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSmsConnectingType)
                }
            }
        }
        this.__insertAdapterOfBankSmsEntity_1 = object : EntityInsertAdapter<BankSmsEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `smsItem` (`smsId`,`smsAddress`,`smsBody`,`smsCreatedAtMillis`,`smsBank`,`smsCredit`,`smsType`,`smsCreatedAt`,`smsConnectingId`,`smsConnectingType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: BankSmsEntity,
            ) {
                statement.bindText(1, entity.smsId)
                statement.bindText(2, entity.smsAddress)
                statement.bindText(3, entity.smsBody)
                statement.bindLong(4, entity.smsCreatedAtMillis)
                statement.bindText(5, entity.smsBank)
                statement.bindLong(6, entity.smsCredit)
                statement.bindText(7, entity.smsType.name)
                statement.bindText(8, entity.smsCreatedAt)
                val _tmpSmsConnectingId: String? = entity.smsConnectingId?.toHexString()
                if (_tmpSmsConnectingId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSmsConnectingId)
                }
                val _tmpSmsConnectingType: String? =
                    entity.smsConnectingType?.name
                if (_tmpSmsConnectingType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSmsConnectingType)
                }
            }
        }
    }

    private fun __BankSmsConnectingType_stringToEnum(_value: String): BankSmsConnectingType = when (_value) {
        "BILL" -> BankSmsConnectingType.BILL
        "EXPENSE" -> BankSmsConnectingType.EXPENSE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __BankSmsType_stringToEnum(_value: String): BankSmsType = when (_value) {
        "DEPOSIT" -> BankSmsType.DEPOSIT
        "WITHDRAW" -> BankSmsType.WITHDRAW
        "UNKNOWN" -> BankSmsType.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public override suspend fun insertSmsIgnore(smsList: List<BankSmsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankSmsEntity.insertAndReturnIdsList(_connection, smsList)
    }

    public override suspend fun resolveUnknownSmsTypes(
        selectableType: String,
        depositType: String,
        withdrawType: String,
        connectingId: String?,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "\n        UPDATE smsItem\n        SET smsType = CASE WHEN \n        COALESCE(\n            (SELECT credit FROM Bill WHERE Bill.billId = smsItem.smsConnectingId),\n            (SELECT credit FROM income_expense_record WHERE income_expense_record.id = smsItem.smsConnectingId)\n        )\n     < 0 THEN ? ELSE ? END\n        WHERE smsType = ?\n        AND (? IS NULL OR smsConnectingId = ?)\n        AND \n        COALESCE(\n            (SELECT credit FROM Bill WHERE Bill.billId = smsItem.smsConnectingId),\n            (SELECT credit FROM income_expense_record WHERE income_expense_record.id = smsItem.smsConnectingId)\n        )\n     IS NOT NULL\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Negative linked credit turns the type into withdrawType, otherwise depositType
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, withdrawType)
            _argIndex = 2
            _stmt.bindText(_argIndex, depositType)
            _argIndex = 3
            _stmt.bindText(_argIndex, selectableType)
            _argIndex = 4
            if (connectingId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, connectingId)
            }
            _argIndex = 5
            if (connectingId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, connectingId)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun updateSmsConnection(
        smsId: String,
        connectingId: String,
        connectingType: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "\n        UPDATE smsItem\n        SET smsConnectingId = ?, smsConnectingType = ?\n        WHERE smsId = ?\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, connectingId)
            _argIndex = 2
            _stmt.bindText(_argIndex, connectingType)
            _argIndex = 3
            _stmt.bindText(_argIndex, smsId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun updateSmsConnectionAndResolveUnknownSmsType(
        smsId: String,
        connectingId: String,
        connectingType: String,
        selectableType: String,
        depositType: String,
        withdrawType: String,
    ): Unit = performInTransactionSuspending(__db) {
        super.updateSmsConnectionAndResolveUnknownSmsType(smsId, connectingId, connectingType, selectableType, depositType, withdrawType)
    }

    public override suspend fun updateSmsConnections(connections: List<SmsConnection>): Unit =
        performInTransactionSuspending(__db) {
            super.updateSmsConnections(connections)
        }

    public override suspend fun insertSmsItem(smsList: List<BankSmsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankSmsEntity_1.insert(_connection, smsList)
    }

    public override suspend fun insertSmsItem(sms: BankSmsEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankSmsEntity_1.insert(_connection, sms)
    }

    public override suspend fun getInsertedSmsIds(): List<String> {
        val _sql: String = "SELECT smsId FROM smsItem"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                buildList {
                    while (_stmt.step()) {
                        add(_stmt.getText(0))
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getSmsConnectingIdBySmsId(smsIds: List<String>): List<SmsConnection> {
        val _sql: String = buildString {
            append("SELECT smsId, smsConnectingId, smsConnectingType FROM smsItem WHERE smsConnectingId IS NOT NULL AND smsConnectingType IS NOT NULL AND smsId IN (")
            appendPlaceholders(this, smsIds.size)
            append(")")
        }
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                smsIds.forEachIndexed { _index, _item -> _stmt.bindText(_index + 1, _item) }
                buildList {
                    while (_stmt.step()) {
                        add(SmsConnection(smsId = _stmt.getText(0), smsConnectingId = _stmt.getText(1), smsConnectingType = _stmt.getText(2)))
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getConnectedSms(): List<SmsConnection> {
        val _sql: String = "SELECT smsId, smsConnectingId, smsConnectingType FROM smsItem WHERE smsConnectingId IS NOT NULL AND smsConnectingType IS NOT NULL"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                buildList {
                    while (_stmt.step()) {
                        val _item: SmsConnection
                        val _tmpSmsId: String
                        _tmpSmsId = _stmt.getText(0)
                        val _tmpSmsConnectingId: String
                        _tmpSmsConnectingId = _stmt.getText(1)
                        val _tmpSmsConnectingType: String
                        _tmpSmsConnectingType = _stmt.getText(2)
                        _item = SmsConnection(
                            smsId = _tmpSmsId,
                            smsConnectingId = _tmpSmsConnectingId,
                            smsConnectingType = _tmpSmsConnectingType,
                        )
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateSmsItem(
        smsId: String,
        smsBody: String,
        smsCredit: Long,
        smsType: String,
        smsBank: String,
        smsAddress: String,
        smsCreatedAt: String,
        smsCreatedAtMillis: Long,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "\n        UPDATE SmsItem SET\n            smsBody = ?,\n            smsCredit = ?,\n            smsBank = ?,\n            smsAddress = ?,\n            smsCreatedAt = ?,\n            smsCreatedAtMillis = ?,\n            smsType = CASE WHEN smsConnectingId IS NULL THEN ? ELSE smsType END\n        WHERE smsId = ?\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, smsBody)
            _argIndex = 2
            _stmt.bindLong(_argIndex, smsCredit)
            _argIndex = 3
            _stmt.bindText(_argIndex, smsBank)
            _argIndex = 4
            _stmt.bindText(_argIndex, smsAddress)
            _argIndex = 5
            _stmt.bindText(_argIndex, smsCreatedAt)
            _argIndex = 6
            _stmt.bindLong(_argIndex, smsCreatedAtMillis)
            _argIndex = 7
            _stmt.bindText(_argIndex, smsType)
            _argIndex = 8
            _stmt.bindText(_argIndex, smsId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun upsertSmsItemsPreservingConnections(smsList: List<BankSmsEntity>): Unit =
        performInTransactionSuspending(__db) {
            super.upsertSmsItemsPreservingConnections(smsList)
        }

    public override fun getSmsSizeFlow(
        search: String,
        searchArabic: String,
        credit: Long?,
        hasBankFilter: Int,
        banksName: List<String>,
    ): Flow<Int> {
        val _sql: String = buildString {
            append("\n")
            append("        SELECT COUNT(SmsItem.smsId) FROM smsItem\n")
            append("        \n")
            append("        LEFT OUTER JOIN bill ON bill.billId = smsItem.smsConnectingId\n")
            append("        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId\n")
            append("        LEFT OUTER JOIN cheque_bill ON bill.billId = cheque_bill.billId\n")
            append("        LEFT OUTER JOIN cheque ON cheque_bill.chequeId = cheque.chequeId AND cheque.deleted = 0\n")
            append("        LEFT OUTER JOIN income_expense_record ON income_expense_record.id = smsItem.smsConnectingId\n")
            append("        LEFT OUTER JOIN income_expense_category ON income_expense_record.categoryId = income_expense_category.id\n")
            append("    \n")
            append("        WHERE \n")
            append("        (SmsItem.smsBody LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBank LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBody LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBank LIKE '%' || ? || '%'\n")
            append("        OR (Partner.name IS NOT NULL AND Partner.name LIKE '%' || ? || '%')\n")
            append("        OR (? IS NOT NULL AND CAST(SmsItem.smsCredit AS TEXT) LIKE ? || '%')\n")
            append("        OR cheque.sayadiId LIKE '%' || ? || '%'\n")
            append("        OR cheque.serialNumber LIKE '%' || ? || '%'\n")
            append("        OR cheque.issuerNationalCode LIKE '%' || ? || '%'\n")
            append("        OR cheque.receiverNationalCode LIKE '%' || ? || '%'\n")
            append("        OR (income_expense_category.name IS NOT NULL AND income_expense_category.name LIKE '%' || ? || '%'))\n")
            append("    \n")
            append("        AND (? = 0 OR SmsItem.smsBank IN (")
            val _inputSize: Int = banksName.size
            appendPlaceholders(this, _inputSize)
            append("))")
            append("\n")
            append("    ")
        }
        return createFlow(__db, false, arrayOf("smsItem", "bill", "partner", "cheque_bill", "cheque", "income_expense_record", "income_expense_category")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, search)
                _argIndex = 2
                _stmt.bindText(_argIndex, search)
                _argIndex = 3
                _stmt.bindText(_argIndex, searchArabic)
                _argIndex = 4
                _stmt.bindText(_argIndex, searchArabic)
                _argIndex = 5
                _stmt.bindText(_argIndex, search)
                _argIndex = 6
                if (credit == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, credit)
                }
                _argIndex = 7
                _stmt.bindText(_argIndex, search)
                _argIndex = 8
                _stmt.bindText(_argIndex, search)
                _argIndex = 9
                _stmt.bindText(_argIndex, search)
                _argIndex = 10
                _stmt.bindText(_argIndex, search)
                _argIndex = 11
                _stmt.bindText(_argIndex, search)
                _argIndex = 12
                _stmt.bindText(_argIndex, search)
                _argIndex = 13
                _stmt.bindLong(_argIndex, hasBankFilter.toLong())
                _argIndex = 14
                for (_item: String in banksName) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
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

    public override fun getSmsPagingSource(
        search: String,
        searchArabic: String,
        credit: Long?,
        hasBankFilter: Int,
        banksName: List<String>,
    ): PagingSource<Int, ChequeRecord> {
        val _sql: String = buildString {
            append("\n")
            append("        SELECT \n")
            append("        SmsItem.smsId,\n")
            append("        SmsItem.smsAddress,\n")
            append("        SmsItem.smsBody,\n")
            append("        SmsItem.smsCreatedAtMillis,\n")
            append("        SmsItem.smsBank,\n")
            append("        SmsItem.smsCredit,\n")
            append("        CASE\n")
            append("            WHEN SmsItem.smsConnectingId IS NOT NULL THEN\n")
            append("                CASE\n")
            append("                    WHEN COALESCE(bill.credit, income_expense_record.credit, 0) > 0 THEN 'DEPOSIT'\n")
            append("                    WHEN COALESCE(bill.credit, income_expense_record.credit, 0) < 0 THEN 'WITHDRAW'\n")
            append("                    ELSE SmsItem.smsType\n")
            append("                END\n")
            append("            ELSE SmsItem.smsType\n")
            append("        END as bankSmsType,\n")
            append("        SmsItem.smsCreatedAt,\n")
            append("        SmsItem.smsConnectingId,\n")
            append("        SmsItem.smsConnectingType as bankSmsConnectingType,\n")
            append("        bill.deleted as billDeleted,\n")
            append("        Partner.*,\n")
            append("        cheque.status as chequeStatus,\n")
            append("        income_expense_record.id as income_expense_id,\n")
            append("        income_expense_record.v as income_expense_v,\n")
            append("        income_expense_record.categoryId as income_expense_categoryId,\n")
            append("        income_expense_record.credit as income_expense_credit,\n")
            append("        income_expense_record.connectingId as income_expense_connectingId,\n")
            append("        income_expense_record.description as income_expense_description,\n")
            append("        income_expense_record.photos as income_expense_photos,\n")
            append("        income_expense_record.date as income_expense_date,\n")
            append("        income_expense_record.deleted as income_expense_deleted,\n")
            append("        income_expense_category.id as category_id,\n")
            append("        income_expense_category.name as category_name,\n")
            append("        income_expense_category.icon as category_icon,\n")
            append("        income_expense_category.type as category_type,\n")
            append("        income_expense_category.archived as category_archived\n")
            append("     FROM smsItem\n")
            append("        \n")
            append("        LEFT OUTER JOIN bill ON bill.billId = smsItem.smsConnectingId\n")
            append("        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId\n")
            append("        LEFT OUTER JOIN cheque_bill ON bill.billId = cheque_bill.billId\n")
            append("        LEFT OUTER JOIN cheque ON cheque_bill.chequeId = cheque.chequeId AND cheque.deleted = 0\n")
            append("        LEFT OUTER JOIN income_expense_record ON income_expense_record.id = smsItem.smsConnectingId\n")
            append("        LEFT OUTER JOIN income_expense_category ON income_expense_record.categoryId = income_expense_category.id\n")
            append("    \n")
            append("        WHERE \n")
            append("        (SmsItem.smsBody LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBank LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBody LIKE '%' || ? || '%'\n")
            append("        OR SmsItem.smsBank LIKE '%' || ? || '%'\n")
            append("        OR (Partner.name IS NOT NULL AND Partner.name LIKE '%' || ? || '%')\n")
            append("        OR (? IS NOT NULL AND CAST(SmsItem.smsCredit AS TEXT) LIKE ? || '%')\n")
            append("        OR cheque.sayadiId LIKE '%' || ? || '%'\n")
            append("        OR cheque.serialNumber LIKE '%' || ? || '%'\n")
            append("        OR cheque.issuerNationalCode LIKE '%' || ? || '%'\n")
            append("        OR cheque.receiverNationalCode LIKE '%' || ? || '%'\n")
            append("        OR (income_expense_category.name IS NOT NULL AND income_expense_category.name LIKE '%' || ? || '%'))\n")
            append("    \n")
            append("        AND (? = 0 OR SmsItem.smsBank IN (")
            val _inputSize: Int = banksName.size
            appendPlaceholders(this, _inputSize)
            append("))")
            append("\n")
            append("        ORDER BY smsCreatedAt DESC, SmsItem.smsId DESC")
            append("\n")
            append("    ")
        }
        return object : LimitOffsetPagingSource<ChequeRecord>(sourceQuery = RoomRawQuery(
            _sql,
            { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, search)
                _argIndex = 2
                _stmt.bindText(_argIndex, search)
                _argIndex = 3
                _stmt.bindText(_argIndex, searchArabic)
                _argIndex = 4
                _stmt.bindText(_argIndex, searchArabic)
                _argIndex = 5
                _stmt.bindText(_argIndex, search)
                _argIndex = 6
                if (credit == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, credit)
                }
                _argIndex = 7
                _stmt.bindText(_argIndex, search)
                _argIndex = 8
                _stmt.bindText(_argIndex, search)
                _argIndex = 9
                _stmt.bindText(_argIndex, search)
                _argIndex = 10
                _stmt.bindText(_argIndex, search)
                _argIndex = 11
                _stmt.bindText(_argIndex, search)
                _argIndex = 12
                _stmt.bindText(_argIndex, search)
                _argIndex = 13
                _stmt.bindLong(_argIndex, hasBankFilter.toLong())
                _argIndex = 14
                for (_item: String in banksName) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
            },
        ), db = __db, tables = *arrayOf<String>("smsItem",
            "bill",
            "partner",
            "cheque_bill",
            "cheque",
            "income_expense_record",
            "income_expense_category")) {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ChequeRecord> {
                return performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        buildList {
                            val _cursorIndexOfSmsId: Int = getColumnIndexOrThrow(_stmt, "smsId")
                            val _cursorIndexOfSmsAddress: Int = getColumnIndexOrThrow(_stmt, "smsAddress")
                            val _cursorIndexOfSmsBody: Int = getColumnIndexOrThrow(_stmt, "smsBody")
                            val _cursorIndexOfSmsCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "smsCreatedAtMillis")
                            val _cursorIndexOfSmsBank: Int = getColumnIndexOrThrow(_stmt, "smsBank")
                            val _cursorIndexOfSmsCredit: Int = getColumnIndexOrThrow(_stmt, "smsCredit")
                            val _cursorIndexOfBankSmsType: Int = getColumnIndexOrThrow(_stmt, "bankSmsType")
                            val _cursorIndexOfSmsCreatedAt: Int = getColumnIndexOrThrow(_stmt, "smsCreatedAt")
                            val _cursorIndexOfSmsConnectingId: Int = getColumnIndexOrThrow(_stmt, "smsConnectingId")
                            val _cursorIndexOfBankSmsConnectingType: Int = getColumnIndexOrThrow(_stmt, "bankSmsConnectingType")
                            val _cursorIndexOfBillDeleted: Int = getColumnIndexOrThrow(_stmt, "billDeleted")
                            val _cursorIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                            val _idx_v: Int = getColumnIndexOrThrow(_stmt, "v")
                            val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                            val _cursorIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                            val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                            val _cursorIndexOfPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "positiveBalance")
                            val _cursorIndexOfNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "negativeBalance")
                            val _cursorIndexOfObserverId: Int = getColumnIndexOrThrow(_stmt, "observerId")
                            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                            val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                            val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                            val _cursorIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                            val _cursorIndexOfNationalCode: Int = getColumnIndexOrThrow(_stmt, "nationalCode")
                            val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                            val _cursorIndexOfChequeStatus: Int = getColumnIndexOrThrow(_stmt, "chequeStatus")
                            val _cursorIndexOfIncomeExpenseId: Int = getColumnIndexOrThrow(_stmt, "income_expense_id")
                            val _cursorIndexOfIncomeExpenseV: Int = getColumnIndexOrThrow(_stmt, "income_expense_v")
                            val _cursorIndexOfIncomeExpenseCategoryId: Int = getColumnIndexOrThrow(_stmt, "income_expense_categoryId")
                            val _cursorIndexOfIncomeExpenseCredit: Int = getColumnIndexOrThrow(_stmt, "income_expense_credit")
                            val _cursorIndexOfIncomeExpenseConnectingId: Int = getColumnIndexOrThrow(_stmt, "income_expense_connectingId")
                            val _cursorIndexOfIncomeExpenseDescription: Int = getColumnIndexOrThrow(_stmt, "income_expense_description")
                            val _cursorIndexOfIncomeExpensePhotos: Int = getColumnIndexOrThrow(_stmt, "income_expense_photos")
                            val _cursorIndexOfIncomeExpenseDate: Int = getColumnIndexOrThrow(_stmt, "income_expense_date")
                            val _cursorIndexOfIncomeExpenseDeleted: Int = getColumnIndexOrThrow(_stmt, "income_expense_deleted")
                            val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                            val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
                            val _cursorIndexOfCategoryIcon: Int = getColumnIndexOrThrow(_stmt, "category_icon")
                            val _cursorIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "category_type")
                            val _cursorIndexOfCategoryArchived: Int = getColumnIndexOrThrow(_stmt, "category_archived")
                            while (_stmt.step()) {
                                val _item: ChequeRecord
                                val _tmpSmsDetails: ChequeDetails
                                val _tmpSmsId: String
                                _tmpSmsId = _stmt.getText(_cursorIndexOfSmsId)
                                val _tmpSmsAddress: String
                                _tmpSmsAddress = _stmt.getText(_cursorIndexOfSmsAddress)
                                val _tmpSmsBody: String
                                _tmpSmsBody = _stmt.getText(_cursorIndexOfSmsBody)
                                val _tmpSmsCreatedAtMillis: Long
                                _tmpSmsCreatedAtMillis = _stmt.getLong(_cursorIndexOfSmsCreatedAtMillis)
                                val _tmpSmsBank: String
                                _tmpSmsBank = _stmt.getText(_cursorIndexOfSmsBank)
                                val _tmpSmsCredit: Long
                                _tmpSmsCredit = _stmt.getLong(_cursorIndexOfSmsCredit)
                                val _tmpBankSmsType: BankSmsType
                                val _tmp: String
                                _tmp = _stmt.getText(_cursorIndexOfBankSmsType)
                                _tmpBankSmsType = __BankSmsType_stringToEnum(_tmp)
                                val _tmpSmsCreatedAt: String
                                _tmpSmsCreatedAt = _stmt.getText(_cursorIndexOfSmsCreatedAt)
                                val _tmpSmsConnectingId: ObjectId?
                                val _tmpSmsConnectingId_: String?
                                if (_stmt.isNull(_cursorIndexOfSmsConnectingId)) {
                                    _tmpSmsConnectingId_ = null
                                } else {
                                    _tmpSmsConnectingId_ = _stmt.getText(_cursorIndexOfSmsConnectingId)
                                }
                                _tmpSmsConnectingId = ObjectIdConverter.toObjectId(_tmpSmsConnectingId_)
                                val _tmpBankSmsConnectingType: BankSmsConnectingType?
                                if (_stmt.isNull(_cursorIndexOfBankSmsConnectingType)) {
                                    _tmpBankSmsConnectingType = null
                                } else {
                                    val _tmp_1: String
                                    _tmp_1 = _stmt.getText(_cursorIndexOfBankSmsConnectingType)
                                    _tmpBankSmsConnectingType = __BankSmsConnectingType_stringToEnum(_tmp_1)
                                }
                                _tmpSmsDetails =
                                    ChequeDetails(smsId = _tmpSmsId, smsAddress = _tmpSmsAddress, smsBody = _tmpSmsBody, smsCreatedAtMillis = _tmpSmsCreatedAtMillis, smsBank = _tmpSmsBank, smsCredit = _tmpSmsCredit, bankSmsType = _tmpBankSmsType, smsCreatedAt = _tmpSmsCreatedAt, smsConnectingId = _tmpSmsConnectingId, bankSmsConnectingType = _tmpBankSmsConnectingType)
                                val _tmpPartner: Partner?
                                val _tmp_2: Boolean
                                _tmp_2 = _stmt.isNull(_cursorIndexOfPartnerId)
                                val _tmp_3: Boolean
                                _tmp_3 = _stmt.isNull(_idx_v)
                                val _tmp_4: Boolean
                                _tmp_4 = _stmt.isNull(_cursorIndexOfDeleted)
                                val _tmp_5: Boolean
                                _tmp_5 = _stmt.isNull(_cursorIndexOfPartnerBookDeleted)
                                val _tmp_6: Boolean
                                _tmp_6 = _stmt.isNull(_cursorIndexOfBalance)
                                val _tmp_7: Boolean
                                _tmp_7 = _stmt.isNull(_cursorIndexOfPositiveBalance)
                                val _tmp_8: Boolean
                                _tmp_8 = _stmt.isNull(_cursorIndexOfNegativeBalance)
                                val _tmp_9: Boolean
                                _tmp_9 = _stmt.isNull(_cursorIndexOfObserverId)
                                val _tmp_10: Boolean
                                _tmp_10 = _stmt.isNull(_cursorIndexOfName)
                                val _tmp_11: Boolean
                                _tmp_11 = _stmt.isNull(_cursorIndexOfBookId)
                                val _tmp_12: Boolean
                                _tmp_12 = _stmt.isNull(_cursorIndexOfPhone)
                                val _tmp_13: Boolean
                                _tmp_13 = _stmt.isNull(_cursorIndexOfIsRegistered)
                                val _tmp_14: Boolean
                                _tmp_14 = _stmt.isNull(_cursorIndexOfNationalCode)
                                val _tmp_15: Boolean
                                _tmp_15 = _stmt.isNull(_cursorIndexOfPostalCode)
                                val _tmp_16: Boolean
                                _tmp_16 = _stmt.isNull(_cursorIndexOfAddress)
                                if (_tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16) {
                                    _tmpPartner = null
                                } else {
                                    val _tmpPartnerId: ObjectId
                                    val _tmpPartnerId_: String?
                                    if (_stmt.isNull(_cursorIndexOfPartnerId)) {
                                        _tmpPartnerId_ = null
                                    } else {
                                        _tmpPartnerId_ = _stmt.getText(_cursorIndexOfPartnerId)
                                    }
                                    val _tmp_17: ObjectId? = ObjectIdConverter.toObjectId(_tmpPartnerId_)
                                    if (_tmp_17 == null) {
                                        error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                                    } else {
                                        _tmpPartnerId = _tmp_17
                                    }
                                    val _tmpV: ObjectId
                                    val _tmpV_: String?
                                    if (_stmt.isNull(_idx_v)) {
                                        _tmpV_ = null
                                    } else {
                                        _tmpV_ = _stmt.getText(_idx_v)
                                    }
                                    val _tmp_18: ObjectId? = ObjectIdConverter.toObjectId(_tmpV_)
                                    if (_tmp_18 == null) {
                                        error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                                    } else {
                                        _tmpV = _tmp_18
                                    }
                                    val _tmpDeleted: Boolean
                                    val _tmp_19: Int
                                    _tmp_19 = _stmt.getLong(_cursorIndexOfDeleted).toInt()
                                    _tmpDeleted = _tmp_19 != 0
                                    val _tmpPartnerBookDeleted: Boolean
                                    val _tmp_20: Int
                                    _tmp_20 = _stmt.getLong(_cursorIndexOfPartnerBookDeleted).toInt()
                                    _tmpPartnerBookDeleted = _tmp_20 != 0
                                    val _tmpBalance: Long
                                    _tmpBalance = _stmt.getLong(_cursorIndexOfBalance)
                                    val _tmpPositiveBalance: Long?
                                    _tmpPositiveBalance = _stmt.getLong(_cursorIndexOfPositiveBalance)
                                    val _tmpNegativeBalance: Long?
                                    _tmpNegativeBalance = _stmt.getLong(_cursorIndexOfNegativeBalance)
                                    val _tmpObserverId: ObjectId?
                                    val _tmpObserverId_: String?
                                    if (_stmt.isNull(_cursorIndexOfObserverId)) {
                                        _tmpObserverId_ = null
                                    } else {
                                        _tmpObserverId_ = _stmt.getText(_cursorIndexOfObserverId)
                                    }
                                    _tmpObserverId = ObjectIdConverter.toObjectId(_tmpObserverId_)
                                    val _tmpName: String?
                                    if (_stmt.isNull(_cursorIndexOfName)) {
                                        _tmpName = null
                                    } else {
                                        _tmpName = _stmt.getText(_cursorIndexOfName)
                                    }
                                    val _tmpBookId: ObjectId
                                    val _tmpBookId_: String?
                                    if (_stmt.isNull(_cursorIndexOfBookId)) {
                                        _tmpBookId_ = null
                                    } else {
                                        _tmpBookId_ = _stmt.getText(_cursorIndexOfBookId)
                                    }
                                    val _tmp_21: ObjectId? = ObjectIdConverter.toObjectId(_tmpBookId_)
                                    if (_tmp_21 == null) {
                                        error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                                    } else {
                                        _tmpBookId = _tmp_21
                                    }
                                    val _tmpPhone: String?
                                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                                        _tmpPhone = null
                                    } else {
                                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                                    }
                                    val _tmpIsRegistered: Boolean
                                    val _tmp_22: Int
                                    _tmp_22 = _stmt.getLong(_cursorIndexOfIsRegistered).toInt()
                                    _tmpIsRegistered = _tmp_22 != 0
                                    val _tmpNationalCode: String?
                                    if (_stmt.isNull(_cursorIndexOfNationalCode)) {
                                        _tmpNationalCode = null
                                    } else {
                                        _tmpNationalCode = _stmt.getText(_cursorIndexOfNationalCode)
                                    }
                                    val _tmpPostalCode: String?
                                    if (_stmt.isNull(_cursorIndexOfPostalCode)) {
                                        _tmpPostalCode = null
                                    } else {
                                        _tmpPostalCode = _stmt.getText(_cursorIndexOfPostalCode)
                                    }
                                    val _tmpAddress: String?
                                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                                        _tmpAddress = null
                                    } else {
                                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                                    }
                                    _tmpPartner =
                                        Partner(partnerId = _tmpPartnerId, v = _tmpV, deleted = _tmpDeleted, partnerBookDeleted = _tmpPartnerBookDeleted, balance = _tmpBalance, positiveBalance = _tmpPositiveBalance, negativeBalance = _tmpNegativeBalance, observerId = _tmpObserverId, name = _tmpName, bookId = _tmpBookId, phone = _tmpPhone, isRegistered = _tmpIsRegistered, nationalCode = _tmpNationalCode, postalCode = _tmpPostalCode, address = _tmpAddress)
                                }
                                val _tmpDeleted_1: Boolean?
                                val _tmp_23: Int?
                                if (_stmt.isNull(_cursorIndexOfBillDeleted)) {
                                    _tmp_23 = null
                                } else {
                                    _tmp_23 = _stmt.getLong(_cursorIndexOfBillDeleted).toInt()
                                }
                                if (_tmp_23 == null) {
                                    _tmpDeleted_1 = null
                                } else {
                                    _tmpDeleted_1 = _tmp_23 != 0
                                }
                                val _tmpChequeStatus: ChequeStatus?
                                val _tmp_24: Int?
                                if (_stmt.isNull(_cursorIndexOfChequeStatus)) {
                                    _tmp_24 = null
                                } else {
                                    _tmp_24 = _stmt.getLong(_cursorIndexOfChequeStatus).toInt()
                                }
                                val _tmp_25: ChequeStatus?
                                if (_tmp_24 == null) {
                                    _tmp_25 = null
                                } else {
                                    _tmp_25 = __chequeStatusConverter.fromValue(_tmp_24)
                                }
                                _tmpChequeStatus = _tmp_25
                                val _tmpIncomeExpense: IncomeExpenseRecordSms?
                                val _tmp_26: Boolean
                                _tmp_26 = _stmt.isNull(_cursorIndexOfIncomeExpenseId)
                                val _tmp_27: Boolean
                                _tmp_27 = _stmt.isNull(_cursorIndexOfIncomeExpenseV)
                                val _tmp_28: Boolean
                                _tmp_28 = _stmt.isNull(_cursorIndexOfIncomeExpenseCategoryId)
                                val _tmp_29: Boolean
                                _tmp_29 = _stmt.isNull(_cursorIndexOfIncomeExpenseCredit)
                                val _tmp_30: Boolean
                                _tmp_30 = _stmt.isNull(_cursorIndexOfIncomeExpenseConnectingId)
                                val _tmp_31: Boolean
                                _tmp_31 = _stmt.isNull(_cursorIndexOfIncomeExpenseDescription)
                                val _tmp_32: Boolean
                                _tmp_32 = _stmt.isNull(_cursorIndexOfIncomeExpensePhotos)
                                val _tmp_33: Boolean
                                _tmp_33 = _stmt.isNull(_cursorIndexOfIncomeExpenseDate)
                                val _tmp_34: Boolean
                                _tmp_34 = _stmt.isNull(_cursorIndexOfIncomeExpenseDeleted)
                                if (_tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34) {
                                    _tmpIncomeExpense = null
                                } else {
                                    val _tmpId: ObjectId?
                                    val _tmpId_: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseId)) {
                                        _tmpId_ = null
                                    } else {
                                        _tmpId_ = _stmt.getText(_cursorIndexOfIncomeExpenseId)
                                    }
                                    _tmpId = ObjectIdConverter.toObjectId(_tmpId_)
                                    val _tmpV_1: ObjectId?
                                    val _tmpV__: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseV)) {
                                        _tmpV__ = null
                                    } else {
                                        _tmpV__ = _stmt.getText(_cursorIndexOfIncomeExpenseV)
                                    }
                                    _tmpV_1 = ObjectIdConverter.toObjectId(_tmpV__)
                                    val _tmpCategoryId: ObjectId?
                                    val _tmpCategoryId_: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseCategoryId)) {
                                        _tmpCategoryId_ = null
                                    } else {
                                        _tmpCategoryId_ = _stmt.getText(_cursorIndexOfIncomeExpenseCategoryId)
                                    }
                                    _tmpCategoryId = ObjectIdConverter.toObjectId(_tmpCategoryId_)
                                    val _tmpCredit: Long?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseCredit)) {
                                        _tmpCredit = null
                                    } else {
                                        _tmpCredit = _stmt.getLong(_cursorIndexOfIncomeExpenseCredit)
                                    }
                                    val _tmpConnectingId: ObjectId?
                                    val _tmpConnectingId_: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseConnectingId)) {
                                        _tmpConnectingId_ = null
                                    } else {
                                        _tmpConnectingId_ = _stmt.getText(_cursorIndexOfIncomeExpenseConnectingId)
                                    }
                                    _tmpConnectingId = ObjectIdConverter.toObjectId(_tmpConnectingId_)
                                    val _tmpDescription: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseDescription)) {
                                        _tmpDescription = null
                                    } else {
                                        _tmpDescription = _stmt.getText(_cursorIndexOfIncomeExpenseDescription)
                                    }
                                    val _tmpPhotos: List<String>?
                                    val _raw: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpensePhotos)) {
                                        _raw = null
                                    } else {
                                        _raw = _stmt.getText(_cursorIndexOfIncomeExpensePhotos)
                                    }
                                    val _tmp_35: List<String>?
                                    if (_raw == null || _raw.isEmpty()) {
                                        _tmp_35 = null
                                    } else {
                                        val _value: Any = Gson().fromJson(_raw, Array<String>::class.java)
                                        _tmp_35 = (_value as Array<String>).toList()
                                    }
                                    _tmpPhotos = _tmp_35
                                    val _tmpDate: String?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseDate)) {
                                        _tmpDate = null
                                    } else {
                                        _tmpDate = _stmt.getText(_cursorIndexOfIncomeExpenseDate)
                                    }
                                    val _tmpDeleted_2: Boolean?
                                    val _tmp_36: Int?
                                    if (_stmt.isNull(_cursorIndexOfIncomeExpenseDeleted)) {
                                        _tmp_36 = null
                                    } else {
                                        _tmp_36 = _stmt.getLong(_cursorIndexOfIncomeExpenseDeleted).toInt()
                                    }
                                    if (_tmp_36 == null) {
                                        _tmpDeleted_2 = null
                                    } else {
                                        _tmpDeleted_2 = _tmp_36 != 0
                                    }
                                    _tmpIncomeExpense =
                                        IncomeExpenseRecordSms(_tmpId, _tmpV_1, _tmpCategoryId, _tmpCredit, _tmpConnectingId, _tmpDescription, _tmpPhotos, _tmpDate, _tmpDeleted_2)
                                }
                                val _tmpCategory: ChequeAmount?
                                val _tmp_37: Boolean
                                _tmp_37 = _stmt.isNull(_cursorIndexOfCategoryId)
                                val _tmp_38: Boolean
                                _tmp_38 = _stmt.isNull(_cursorIndexOfCategoryName)
                                val _tmp_39: Boolean
                                _tmp_39 = _stmt.isNull(_cursorIndexOfCategoryIcon)
                                val _tmp_40: Boolean
                                _tmp_40 = _stmt.isNull(_cursorIndexOfCategoryType)
                                val _tmp_41: Boolean
                                _tmp_41 = _stmt.isNull(_cursorIndexOfCategoryArchived)
                                if (_tmp_37 && _tmp_38 && _tmp_39 && _tmp_40 && _tmp_41) {
                                    _tmpCategory = null
                                } else {
                                    val _tmpId_1: ObjectId?
                                    val _tmpId__: String?
                                    if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                                        _tmpId__ = null
                                    } else {
                                        _tmpId__ = _stmt.getText(_cursorIndexOfCategoryId)
                                    }
                                    _tmpId_1 = ObjectIdConverter.toObjectId(_tmpId__)
                                    val _tmpName_1: String?
                                    if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                                        _tmpName_1 = null
                                    } else {
                                        _tmpName_1 = _stmt.getText(_cursorIndexOfCategoryName)
                                    }
                                    val _tmpIcon: String?
                                    if (_stmt.isNull(_cursorIndexOfCategoryIcon)) {
                                        _tmpIcon = null
                                    } else {
                                        _tmpIcon = _stmt.getText(_cursorIndexOfCategoryIcon)
                                    }
                                    val _tmpType: IncomeExpenseCategoryType?
                                    val _tmp_42: Int?
                                    if (_stmt.isNull(_cursorIndexOfCategoryType)) {
                                        _tmp_42 = null
                                    } else {
                                        _tmp_42 = _stmt.getLong(_cursorIndexOfCategoryType).toInt()
                                    }
                                    val _tmp_43: IncomeExpenseCategoryType?
                                    if (_tmp_42 == null) {
                                        _tmp_43 = null
                                    } else {
                                        _tmp_43 = __incomeExpenseConverters.fromValue(_tmp_42)
                                    }
                                    _tmpType = _tmp_43
                                    val _tmpArchived: Boolean?
                                    val _tmp_44: Int?
                                    if (_stmt.isNull(_cursorIndexOfCategoryArchived)) {
                                        _tmp_44 = null
                                    } else {
                                        _tmp_44 = _stmt.getLong(_cursorIndexOfCategoryArchived).toInt()
                                    }
                                    if (_tmp_44 == null) {
                                        _tmpArchived = null
                                    } else {
                                        _tmpArchived = _tmp_44 != 0
                                    }
                                    _tmpCategory =
                                        ChequeAmount(id = _tmpId_1, name = _tmpName_1, icon = _tmpIcon, type = _tmpType, archived = _tmpArchived)
                                }
                                _item =
                                    ChequeRecord(smsDetails = _tmpSmsDetails, partner = _tmpPartner, chequeStatus = _tmpChequeStatus, billDeleted = _tmpDeleted_1, incomeExpense = _tmpIncomeExpense, category = _tmpCategory)
                                add(_item)
                            }
                        }
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
    }

    public override suspend fun getSmsCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM smsItem"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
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

    public override fun getSmsBanksNameFlow(): Flow<List<String>> {
        val _sql: String = "SELECT SmsItem.smsBank FROM smsItem GROUP BY SmsItem.smsBank ORDER BY SmsItem.smsBank = 'حساب' ASC"
        return createFlow(__db, false, arrayOf("smsItem")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                buildList {
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getSmsWithConnectionById(smsId: String): ChequeRecord? {
        val _sql: String = "\n        SELECT \n        SmsItem.smsId,\n        SmsItem.smsAddress,\n        SmsItem.smsBody,\n        SmsItem.smsCreatedAtMillis,\n        SmsItem.smsBank,\n        SmsItem.smsCredit,\n        CASE\n            WHEN SmsItem.smsConnectingId IS NOT NULL THEN\n                CASE\n                    WHEN COALESCE(bill.credit, income_expense_record.credit, 0) > 0 THEN 'DEPOSIT'\n                    WHEN COALESCE(bill.credit, income_expense_record.credit, 0) < 0 THEN 'WITHDRAW'\n                    ELSE SmsItem.smsType\n                END\n            ELSE SmsItem.smsType\n        END as bankSmsType,\n        SmsItem.smsCreatedAt,\n        SmsItem.smsConnectingId,\n        SmsItem.smsConnectingType as bankSmsConnectingType,\n        bill.deleted as billDeleted,\n        Partner.*,\n        cheque.status as chequeStatus,\n        income_expense_record.id as income_expense_id,\n        income_expense_record.v as income_expense_v,\n        income_expense_record.categoryId as income_expense_categoryId,\n        income_expense_record.credit as income_expense_credit,\n        income_expense_record.connectingId as income_expense_connectingId,\n        income_expense_record.description as income_expense_description,\n        income_expense_record.photos as income_expense_photos,\n        income_expense_record.date as income_expense_date,\n        income_expense_record.deleted as income_expense_deleted,\n        income_expense_category.id as category_id,\n        income_expense_category.name as category_name,\n        income_expense_category.icon as category_icon,\n        income_expense_category.type as category_type,\n        income_expense_category.archived as category_archived\n     FROM smsItem\n        \n        LEFT OUTER JOIN bill ON bill.billId = smsItem.smsConnectingId\n        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId\n        LEFT OUTER JOIN cheque_bill ON bill.billId = cheque_bill.billId\n        LEFT OUTER JOIN cheque ON cheque_bill.chequeId = cheque.chequeId AND cheque.deleted = 0\n        LEFT OUTER JOIN income_expense_record ON income_expense_record.id = smsItem.smsConnectingId\n        LEFT OUTER JOIN income_expense_category ON income_expense_record.categoryId = income_expense_category.id\n    \n        WHERE SmsItem.smsId = ?\n        LIMIT 1\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, smsId)
                val _cursorIndexOfSmsId: Int = getColumnIndexOrThrow(_stmt, "smsId")
                val _cursorIndexOfSmsAddress: Int = getColumnIndexOrThrow(_stmt, "smsAddress")
                val _cursorIndexOfSmsBody: Int = getColumnIndexOrThrow(_stmt, "smsBody")
                val _cursorIndexOfSmsCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "smsCreatedAtMillis")
                val _cursorIndexOfSmsBank: Int = getColumnIndexOrThrow(_stmt, "smsBank")
                val _cursorIndexOfSmsCredit: Int = getColumnIndexOrThrow(_stmt, "smsCredit")
                val _cursorIndexOfBankSmsType: Int = getColumnIndexOrThrow(_stmt, "bankSmsType")
                val _cursorIndexOfSmsCreatedAt: Int = getColumnIndexOrThrow(_stmt, "smsCreatedAt")
                val _cursorIndexOfSmsConnectingId: Int = getColumnIndexOrThrow(_stmt, "smsConnectingId")
                val _cursorIndexOfBankSmsConnectingType: Int = getColumnIndexOrThrow(_stmt, "bankSmsConnectingType")
                val _cursorIndexOfBillDeleted: Int = getColumnIndexOrThrow(_stmt, "billDeleted")
                val _cursorIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
                val _idx_v: Int = getColumnIndexOrThrow(_stmt, "v")
                val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _cursorIndexOfPartnerBookDeleted: Int = getColumnIndexOrThrow(_stmt, "partnerBookDeleted")
                val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _cursorIndexOfPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "positiveBalance")
                val _cursorIndexOfNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "negativeBalance")
                val _cursorIndexOfObserverId: Int = getColumnIndexOrThrow(_stmt, "observerId")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _cursorIndexOfNationalCode: Int = getColumnIndexOrThrow(_stmt, "nationalCode")
                val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfChequeStatus: Int = getColumnIndexOrThrow(_stmt, "chequeStatus")
                val _cursorIndexOfIncomeExpenseId: Int = getColumnIndexOrThrow(_stmt, "income_expense_id")
                val _cursorIndexOfIncomeExpenseV: Int = getColumnIndexOrThrow(_stmt, "income_expense_v")
                val _cursorIndexOfIncomeExpenseCategoryId: Int = getColumnIndexOrThrow(_stmt, "income_expense_categoryId")
                val _cursorIndexOfIncomeExpenseCredit: Int = getColumnIndexOrThrow(_stmt, "income_expense_credit")
                val _cursorIndexOfIncomeExpenseConnectingId: Int = getColumnIndexOrThrow(_stmt, "income_expense_connectingId")
                val _cursorIndexOfIncomeExpenseDescription: Int = getColumnIndexOrThrow(_stmt, "income_expense_description")
                val _cursorIndexOfIncomeExpensePhotos: Int = getColumnIndexOrThrow(_stmt, "income_expense_photos")
                val _cursorIndexOfIncomeExpenseDate: Int = getColumnIndexOrThrow(_stmt, "income_expense_date")
                val _cursorIndexOfIncomeExpenseDeleted: Int = getColumnIndexOrThrow(_stmt, "income_expense_deleted")
                val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
                val _cursorIndexOfCategoryIcon: Int = getColumnIndexOrThrow(_stmt, "category_icon")
                val _cursorIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "category_type")
                val _cursorIndexOfCategoryArchived: Int = getColumnIndexOrThrow(_stmt, "category_archived")
                val _result: ChequeRecord?
                if (_stmt.step()) {
                    val _tmpSmsDetails: ChequeDetails
                    val _tmpSmsId: String
                    _tmpSmsId = _stmt.getText(_cursorIndexOfSmsId)
                    val _tmpSmsAddress: String
                    _tmpSmsAddress = _stmt.getText(_cursorIndexOfSmsAddress)
                    val _tmpSmsBody: String
                    _tmpSmsBody = _stmt.getText(_cursorIndexOfSmsBody)
                    val _tmpSmsCreatedAtMillis: Long
                    _tmpSmsCreatedAtMillis = _stmt.getLong(_cursorIndexOfSmsCreatedAtMillis)
                    val _tmpSmsBank: String
                    _tmpSmsBank = _stmt.getText(_cursorIndexOfSmsBank)
                    val _tmpSmsCredit: Long
                    _tmpSmsCredit = _stmt.getLong(_cursorIndexOfSmsCredit)
                    val _tmpBankSmsType: BankSmsType
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfBankSmsType)
                    _tmpBankSmsType = __BankSmsType_stringToEnum(_tmp)
                    val _tmpSmsCreatedAt: String
                    _tmpSmsCreatedAt = _stmt.getText(_cursorIndexOfSmsCreatedAt)
                    val _tmpSmsConnectingId: ObjectId?
                    val _tmpSmsConnectingId_: String?
                    if (_stmt.isNull(_cursorIndexOfSmsConnectingId)) {
                        _tmpSmsConnectingId_ = null
                    } else {
                        _tmpSmsConnectingId_ = _stmt.getText(_cursorIndexOfSmsConnectingId)
                    }
                    _tmpSmsConnectingId = ObjectIdConverter.toObjectId(_tmpSmsConnectingId_)
                    val _tmpBankSmsConnectingType: BankSmsConnectingType?
                    if (_stmt.isNull(_cursorIndexOfBankSmsConnectingType)) {
                        _tmpBankSmsConnectingType = null
                    } else {
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_cursorIndexOfBankSmsConnectingType)
                        _tmpBankSmsConnectingType = __BankSmsConnectingType_stringToEnum(_tmp_1)
                    }
                    _tmpSmsDetails =
                        ChequeDetails(smsId = _tmpSmsId, smsAddress = _tmpSmsAddress, smsBody = _tmpSmsBody, smsCreatedAtMillis = _tmpSmsCreatedAtMillis, smsBank = _tmpSmsBank, smsCredit = _tmpSmsCredit, bankSmsType = _tmpBankSmsType, smsCreatedAt = _tmpSmsCreatedAt, smsConnectingId = _tmpSmsConnectingId, bankSmsConnectingType = _tmpBankSmsConnectingType)
                    val _tmpPartner: Partner?
                    val _tmp_2: Boolean
                    _tmp_2 = _stmt.isNull(_cursorIndexOfPartnerId)
                    val _tmp_3: Boolean
                    _tmp_3 = _stmt.isNull(_idx_v)
                    val _tmp_4: Boolean
                    _tmp_4 = _stmt.isNull(_cursorIndexOfDeleted)
                    val _tmp_5: Boolean
                    _tmp_5 = _stmt.isNull(_cursorIndexOfPartnerBookDeleted)
                    val _tmp_6: Boolean
                    _tmp_6 = _stmt.isNull(_cursorIndexOfBalance)
                    val _tmp_7: Boolean
                    _tmp_7 = _stmt.isNull(_cursorIndexOfPositiveBalance)
                    val _tmp_8: Boolean
                    _tmp_8 = _stmt.isNull(_cursorIndexOfNegativeBalance)
                    val _tmp_9: Boolean
                    _tmp_9 = _stmt.isNull(_cursorIndexOfObserverId)
                    val _tmp_10: Boolean
                    _tmp_10 = _stmt.isNull(_cursorIndexOfName)
                    val _tmp_11: Boolean
                    _tmp_11 = _stmt.isNull(_cursorIndexOfBookId)
                    val _tmp_12: Boolean
                    _tmp_12 = _stmt.isNull(_cursorIndexOfPhone)
                    val _tmp_13: Boolean
                    _tmp_13 = _stmt.isNull(_cursorIndexOfIsRegistered)
                    val _tmp_14: Boolean
                    _tmp_14 = _stmt.isNull(_cursorIndexOfNationalCode)
                    val _tmp_15: Boolean
                    _tmp_15 = _stmt.isNull(_cursorIndexOfPostalCode)
                    val _tmp_16: Boolean
                    _tmp_16 = _stmt.isNull(_cursorIndexOfAddress)
                    if (_tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16) {
                        _tmpPartner = null
                    } else {
                        val _tmpPartnerId: ObjectId
                        val _tmpPartnerId_: String?
                        if (_stmt.isNull(_cursorIndexOfPartnerId)) {
                            _tmpPartnerId_ = null
                        } else {
                            _tmpPartnerId_ = _stmt.getText(_cursorIndexOfPartnerId)
                        }
                        val _tmp_17: ObjectId? = ObjectIdConverter.toObjectId(_tmpPartnerId_)
                        if (_tmp_17 == null) {
                            error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                        } else {
                            _tmpPartnerId = _tmp_17
                        }
                        val _tmpV: ObjectId
                        val _tmpV_: String?
                        if (_stmt.isNull(_idx_v)) {
                            _tmpV_ = null
                        } else {
                            _tmpV_ = _stmt.getText(_idx_v)
                        }
                        val _tmp_18: ObjectId? = ObjectIdConverter.toObjectId(_tmpV_)
                        if (_tmp_18 == null) {
                            error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                        } else {
                            _tmpV = _tmp_18
                        }
                        val _tmpDeleted: Boolean
                        val _tmp_19: Int
                        _tmp_19 = _stmt.getLong(_cursorIndexOfDeleted).toInt()
                        _tmpDeleted = _tmp_19 != 0
                        val _tmpPartnerBookDeleted: Boolean
                        val _tmp_20: Int
                        _tmp_20 = _stmt.getLong(_cursorIndexOfPartnerBookDeleted).toInt()
                        _tmpPartnerBookDeleted = _tmp_20 != 0
                        val _tmpBalance: Long
                        _tmpBalance = _stmt.getLong(_cursorIndexOfBalance)
                        val _tmpPositiveBalance: Long?
                        _tmpPositiveBalance = _stmt.getLong(_cursorIndexOfPositiveBalance)
                        val _tmpNegativeBalance: Long?
                        _tmpNegativeBalance = _stmt.getLong(_cursorIndexOfNegativeBalance)
                        val _tmpObserverId: ObjectId?
                        val _tmpObserverId_: String?
                        if (_stmt.isNull(_cursorIndexOfObserverId)) {
                            _tmpObserverId_ = null
                        } else {
                            _tmpObserverId_ = _stmt.getText(_cursorIndexOfObserverId)
                        }
                        _tmpObserverId = ObjectIdConverter.toObjectId(_tmpObserverId_)
                        val _tmpName: String?
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                        }
                        val _tmpBookId: ObjectId
                        val _tmpBookId_: String?
                        if (_stmt.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId_ = null
                        } else {
                            _tmpBookId_ = _stmt.getText(_cursorIndexOfBookId)
                        }
                        val _tmp_21: ObjectId? = ObjectIdConverter.toObjectId(_tmpBookId_)
                        if (_tmp_21 == null) {
                            error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                        } else {
                            _tmpBookId = _tmp_21
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                        }
                        val _tmpIsRegistered: Boolean
                        val _tmp_22: Int
                        _tmp_22 = _stmt.getLong(_cursorIndexOfIsRegistered).toInt()
                        _tmpIsRegistered = _tmp_22 != 0
                        val _tmpNationalCode: String?
                        if (_stmt.isNull(_cursorIndexOfNationalCode)) {
                            _tmpNationalCode = null
                        } else {
                            _tmpNationalCode = _stmt.getText(_cursorIndexOfNationalCode)
                        }
                        val _tmpPostalCode: String?
                        if (_stmt.isNull(_cursorIndexOfPostalCode)) {
                            _tmpPostalCode = null
                        } else {
                            _tmpPostalCode = _stmt.getText(_cursorIndexOfPostalCode)
                        }
                        val _tmpAddress: String?
                        if (_stmt.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                        }
                        _tmpPartner =
                            Partner(partnerId = _tmpPartnerId, v = _tmpV, deleted = _tmpDeleted, partnerBookDeleted = _tmpPartnerBookDeleted, balance = _tmpBalance, positiveBalance = _tmpPositiveBalance, negativeBalance = _tmpNegativeBalance, observerId = _tmpObserverId, name = _tmpName, bookId = _tmpBookId, phone = _tmpPhone, isRegistered = _tmpIsRegistered, nationalCode = _tmpNationalCode, postalCode = _tmpPostalCode, address = _tmpAddress)
                    }
                    val _tmpDeleted_1: Boolean?
                    val _tmp_23: Int?
                    if (_stmt.isNull(_cursorIndexOfBillDeleted)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _stmt.getLong(_cursorIndexOfBillDeleted).toInt()
                    }
                    if (_tmp_23 == null) {
                        _tmpDeleted_1 = null
                    } else {
                        _tmpDeleted_1 = _tmp_23 != 0
                    }
                    val _tmpChequeStatus: ChequeStatus?
                    val _tmp_24: Int?
                    if (_stmt.isNull(_cursorIndexOfChequeStatus)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = _stmt.getLong(_cursorIndexOfChequeStatus).toInt()
                    }
                    val _tmp_25: ChequeStatus?
                    if (_tmp_24 == null) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = __chequeStatusConverter.fromValue(_tmp_24)
                    }
                    _tmpChequeStatus = _tmp_25
                    val _tmpIncomeExpense: IncomeExpenseRecordSms?
                    val _tmp_26: Boolean
                    _tmp_26 = _stmt.isNull(_cursorIndexOfIncomeExpenseId)
                    val _tmp_27: Boolean
                    _tmp_27 = _stmt.isNull(_cursorIndexOfIncomeExpenseV)
                    val _tmp_28: Boolean
                    _tmp_28 = _stmt.isNull(_cursorIndexOfIncomeExpenseCategoryId)
                    val _tmp_29: Boolean
                    _tmp_29 = _stmt.isNull(_cursorIndexOfIncomeExpenseCredit)
                    val _tmp_30: Boolean
                    _tmp_30 = _stmt.isNull(_cursorIndexOfIncomeExpenseConnectingId)
                    val _tmp_31: Boolean
                    _tmp_31 = _stmt.isNull(_cursorIndexOfIncomeExpenseDescription)
                    val _tmp_32: Boolean
                    _tmp_32 = _stmt.isNull(_cursorIndexOfIncomeExpensePhotos)
                    val _tmp_33: Boolean
                    _tmp_33 = _stmt.isNull(_cursorIndexOfIncomeExpenseDate)
                    val _tmp_34: Boolean
                    _tmp_34 = _stmt.isNull(_cursorIndexOfIncomeExpenseDeleted)
                    if (_tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34) {
                        _tmpIncomeExpense = null
                    } else {
                        val _tmpId: ObjectId?
                        val _tmpId_: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseId)) {
                            _tmpId_ = null
                        } else {
                            _tmpId_ = _stmt.getText(_cursorIndexOfIncomeExpenseId)
                        }
                        _tmpId = ObjectIdConverter.toObjectId(_tmpId_)
                        val _tmpV_1: ObjectId?
                        val _tmpV__: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseV)) {
                            _tmpV__ = null
                        } else {
                            _tmpV__ = _stmt.getText(_cursorIndexOfIncomeExpenseV)
                        }
                        _tmpV_1 = ObjectIdConverter.toObjectId(_tmpV__)
                        val _tmpCategoryId: ObjectId?
                        val _tmpCategoryId_: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseCategoryId)) {
                            _tmpCategoryId_ = null
                        } else {
                            _tmpCategoryId_ = _stmt.getText(_cursorIndexOfIncomeExpenseCategoryId)
                        }
                        _tmpCategoryId = ObjectIdConverter.toObjectId(_tmpCategoryId_)
                        val _tmpCredit: Long?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseCredit)) {
                            _tmpCredit = null
                        } else {
                            _tmpCredit = _stmt.getLong(_cursorIndexOfIncomeExpenseCredit)
                        }
                        val _tmpConnectingId: ObjectId?
                        val _tmpConnectingId_: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseConnectingId)) {
                            _tmpConnectingId_ = null
                        } else {
                            _tmpConnectingId_ = _stmt.getText(_cursorIndexOfIncomeExpenseConnectingId)
                        }
                        _tmpConnectingId = ObjectIdConverter.toObjectId(_tmpConnectingId_)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_cursorIndexOfIncomeExpenseDescription)
                        }
                        val _tmpPhotos: List<String>?
                        val _raw: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpensePhotos)) {
                            _raw = null
                        } else {
                            _raw = _stmt.getText(_cursorIndexOfIncomeExpensePhotos)
                        }
                        val _tmp_35: List<String>?
                        if (_raw == null || _raw.isEmpty()) {
                            _tmp_35 = null
                        } else {
                            val _value: Any = Gson().fromJson(_raw, Array<String>::class.java)
                            _tmp_35 = (_value as Array<String>).toList()
                        }
                        _tmpPhotos = _tmp_35
                        val _tmpDate: String?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseDate)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = _stmt.getText(_cursorIndexOfIncomeExpenseDate)
                        }
                        val _tmpDeleted_2: Boolean?
                        val _tmp_36: Int?
                        if (_stmt.isNull(_cursorIndexOfIncomeExpenseDeleted)) {
                            _tmp_36 = null
                        } else {
                            _tmp_36 = _stmt.getLong(_cursorIndexOfIncomeExpenseDeleted).toInt()
                        }
                        if (_tmp_36 == null) {
                            _tmpDeleted_2 = null
                        } else {
                            _tmpDeleted_2 = _tmp_36 != 0
                        }
                        _tmpIncomeExpense =
                            IncomeExpenseRecordSms(_tmpId, _tmpV_1, _tmpCategoryId, _tmpCredit, _tmpConnectingId, _tmpDescription, _tmpPhotos, _tmpDate, _tmpDeleted_2)
                    }
                    val _tmpCategory: ChequeAmount?
                    val _tmp_37: Boolean
                    _tmp_37 = _stmt.isNull(_cursorIndexOfCategoryId)
                    val _tmp_38: Boolean
                    _tmp_38 = _stmt.isNull(_cursorIndexOfCategoryName)
                    val _tmp_39: Boolean
                    _tmp_39 = _stmt.isNull(_cursorIndexOfCategoryIcon)
                    val _tmp_40: Boolean
                    _tmp_40 = _stmt.isNull(_cursorIndexOfCategoryType)
                    val _tmp_41: Boolean
                    _tmp_41 = _stmt.isNull(_cursorIndexOfCategoryArchived)
                    if (_tmp_37 && _tmp_38 && _tmp_39 && _tmp_40 && _tmp_41) {
                        _tmpCategory = null
                    } else {
                        val _tmpId_1: ObjectId?
                        val _tmpId__: String?
                        if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                            _tmpId__ = null
                        } else {
                            _tmpId__ = _stmt.getText(_cursorIndexOfCategoryId)
                        }
                        _tmpId_1 = ObjectIdConverter.toObjectId(_tmpId__)
                        val _tmpName_1: String?
                        if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                            _tmpName_1 = null
                        } else {
                            _tmpName_1 = _stmt.getText(_cursorIndexOfCategoryName)
                        }
                        val _tmpIcon: String?
                        if (_stmt.isNull(_cursorIndexOfCategoryIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = _stmt.getText(_cursorIndexOfCategoryIcon)
                        }
                        val _tmpType: IncomeExpenseCategoryType?
                        val _tmp_42: Int?
                        if (_stmt.isNull(_cursorIndexOfCategoryType)) {
                            _tmp_42 = null
                        } else {
                            _tmp_42 = _stmt.getLong(_cursorIndexOfCategoryType).toInt()
                        }
                        val _tmp_43: IncomeExpenseCategoryType?
                        if (_tmp_42 == null) {
                            _tmp_43 = null
                        } else {
                            _tmp_43 = __incomeExpenseConverters.fromValue(_tmp_42)
                        }
                        _tmpType = _tmp_43
                        val _tmpArchived: Boolean?
                        val _tmp_44: Int?
                        if (_stmt.isNull(_cursorIndexOfCategoryArchived)) {
                            _tmp_44 = null
                        } else {
                            _tmp_44 = _stmt.getLong(_cursorIndexOfCategoryArchived).toInt()
                        }
                        if (_tmp_44 == null) {
                            _tmpArchived = null
                        } else {
                            _tmpArchived = _tmp_44 != 0
                        }
                        _tmpCategory =
                            ChequeAmount(id = _tmpId_1, name = _tmpName_1, icon = _tmpIcon, type = _tmpType, archived = _tmpArchived)
                    }
                    _result =
                        ChequeRecord(smsDetails = _tmpSmsDetails, partner = _tmpPartner, chequeStatus = _tmpChequeStatus, billDeleted = _tmpDeleted_1, incomeExpense = _tmpIncomeExpense, category = _tmpCategory)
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
        public fun getRequiredConverters(): List<KClass<*>> = listOf<KClass<*>>()
    }
}
