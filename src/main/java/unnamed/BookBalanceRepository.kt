package unnamed

import androidx.room.util.performBlocking
import androidx.sqlite.db.SimpleSQLiteQuery

class BookBalanceRepository(val database: DatabaseFlowFactory) {

    /**
     * Returns the whole book's bill credit total and the same total without the given partner.
     */
    suspend fun fetchBookBalance(bookId: String, partnerId: String): BookBalance {
        // The LEFT OUTER JOIN keeps partners with no bills. Deleted bills are filtered in the join
        // condition rather than WHERE, so such partners still count as zero. TOTAL yields 0.0, not
        // NULL, when nothing matches.
        val bookQuery = """
                SELECT TOTAL(partnerNetBalance) AS bookBalance
                FROM (
                    SELECT TOTAL(bill.credit) AS partnerNetBalance, partner.partnerId, bookId
                    FROM partner
                    LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0
                    WHERE partner.deleted = 0
                      AND partnerBookDeleted = 0
                      AND partner.bookId = ?
                    GROUP by partner.partnerId
                )
                """.trimIndent()

        // Same sum as bookQuery except for the partnerId != ? filter, which leaves out the given
        // partner.
        val partnerQuery = """
                SELECT TOTAL(partnerNetBalance) AS bookBalance
                FROM (
                    SELECT TOTAL(bill.credit) AS partnerNetBalance, partner.partnerId, bookId
                    FROM partner
                    LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0
                    WHERE partner.deleted = 0
                      AND partnerBookDeleted = 0
                      AND partner.bookId = ?
                      AND partner.partnerId != ?
                    GROUP by partner.partnerId
                )
                """.trimIndent()

        return BookBalance(
            database.fetchSingle(SimpleSQLiteQuery(bookQuery, arrayOf<Any?>(bookId))),
            database.fetchSingle(SimpleSQLiteQuery(partnerQuery, arrayOf<Any?>(bookId, partnerId))),
        )
    }

    /**
     * Both logical deletes run in one writable transaction, so a book's partners and bills are
     * marked deleted together or not at all.
     */
    fun runInTransaction(book: Book) {
        performBlocking(database.getDatabase(), false, true) {
            database.getPartnerDao().logicalDeletePartnerByBookId(book.id)
            database.getBillDao().logicalDeleteBillByBookId(book.id)
        }
    }
}
