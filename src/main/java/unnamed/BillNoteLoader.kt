package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery

/** Loads one page of a partner's bills for a built query (PagingSourceBillsWithBankNameTransactionType). */
fun interface BillNoteLoader {
    suspend fun loadBillNote(query: SimpleSQLiteQuery): List<BillItem>
}
