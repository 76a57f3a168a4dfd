package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * Binds the values of a cheque list query (ChequeRepositoryImpl) in the order its "?" stand: the
 * two filter flags, the statusCount statuses, the paid and received flags, each date bound twice,
 * the search text five times and the sort key eight times. variant tells the cheque list (2) from
 * the spend list (1); both bind alike.
 */
class ChequeQueryBinder(
    private val applyFilter: Int,
    private val filterByStatus: Int,
    private val statuses: List<Int>,
    private val statusCount: Int,
    private val includePaid: Int,
    private val includeReceived: Int,
    private val issueFrom: String?,
    private val issueTo: String?,
    private val dueFrom: String?,
    private val dueTo: String?,
    private val searchText: String?,
    private val sortKey: String?,
    private val variant: Int,
) : (SQLiteStatement) -> Unit {
    override fun invoke(_stmt: SQLiteStatement) {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, applyFilter.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, filterByStatus.toLong())
        _argIndex = 3
        for (_item: Int in statuses) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        _argIndex = 3 + statusCount
        _stmt.bindLong(_argIndex++, includePaid.toLong())
        _stmt.bindLong(_argIndex++, includeReceived.toLong())
        val _values: List<String?> = listOf(issueFrom, issueFrom, issueTo, issueTo, dueFrom, dueFrom, dueTo, dueTo) +
            List(5) { searchText } + List(8) { sortKey }
        for (_value: String? in _values) {
            if (_value == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _value)
            }
            _argIndex++
        }
    }
}
