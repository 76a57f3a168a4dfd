package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Pages of the cheque list (variant 0) or the spend list (variant 1) read from ChequeView by the
 * query ChequeRepositoryImpl builds; both read the same columns into ChequeListQuery rows.
 */
class ChequePagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: ChequeDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
    private val variant: Int,
) : LimitOffsetPagingSource<ChequeListQuery>(sourceQuery, db, *tables) {
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ChequeListQuery> =
        performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                val _columnIndexOfChequeId: Int = getColumnIndexOrThrow(_stmt, "chequeId")
                val _columnIndexOfChequeStatus: Int = getColumnIndexOrThrow(_stmt, "chequeStatus")
                val _columnIndexOfChequeBankId: Int = getColumnIndexOrThrow(_stmt, "chequeBankId")
                val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
                val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
                val _columnIndexOfSayadiId: Int = getColumnIndexOrThrow(_stmt, "sayadiId")
                val _columnIndexOfIssuerNationalCode: Int = getColumnIndexOrThrow(_stmt, "issuerNationalCode")
                val _columnIndexOfReceiverNationalCode: Int = getColumnIndexOrThrow(_stmt, "receiverNationalCode")
                val _columnIndexOfIssuerPartnerName: Int = getColumnIndexOrThrow(_stmt, "issuerPartnerName")
                val _columnIndexOfReceiverPartnerName: Int = getColumnIndexOrThrow(_stmt, "receiverPartnerName")
                val _columnIndexOfBillType: Int = getColumnIndexOrThrow(_stmt, "billType")
                val _columnIndexOfBankAccountName: Int = getColumnIndexOrThrow(_stmt, "bankAccountName")
                val _result: MutableList<ChequeListQuery> = mutableListOf()
                while (_stmt.step()) {
                    fun text(i: Int): String? = if (_stmt.isNull(i)) null else _stmt.getText(i)
                    _result.add(
                        ChequeListQuery(
                            _stmt.getText(_columnIndexOfChequeId),
                            _stmt.getLong(_columnIndexOfChequeStatus).toInt(),
                            if (_stmt.isNull(_columnIndexOfChequeBankId)) null else _stmt.getLong(_columnIndexOfChequeBankId).toInt(),
                            _stmt.getLong(_columnIndexOfCredit),
                            text(_columnIndexOfDueDate),
                            text(_columnIndexOfSayadiId),
                            text(_columnIndexOfIssuerPartnerName),
                            text(_columnIndexOfReceiverPartnerName),
                            text(_columnIndexOfBillType),
                            text(_columnIndexOfBankAccountName),
                            text(_columnIndexOfIssuerNationalCode),
                            text(_columnIndexOfReceiverNationalCode),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
}
