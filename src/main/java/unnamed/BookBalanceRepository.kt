/*
 * Gives the rest of the app one place to read books, their names, paging sources and balances from
 * BookDao, and most methods pass their arguments straight through. Two date-span methods pick the
 * DAO query by SummaryType, balance for BALANCE and profit otherwise, while getCurrentBillDiff
 * builds raw SQLite and asks the DAO for two sums. The class keeps no state of its own beyond the
 * DAO it is given.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import net.galrevo.booking.entities.Book
import org.bson.types.ObjectId

class BookBalanceRepository(val database: BookDao) {

    suspend fun getBookAsync(bookId: String) = database.getBookAsync(bookId)

    suspend fun getBook(bookId: String) = database.getBookWithBalance(bookId)

    suspend fun getAllBooksSizeAsync() = database.getAllBooksSizeAsync()

    suspend fun getAllBooksListAsync() = database.getAllBooksListAsync()

    /**
     * Runs the same DAO query as getAllBooksListAsync; the two differ only in name.
     */
    suspend fun getBooksListAsync() = database.getAllBooksListAsync()

    fun getAllBooksFlow() = database.getAllBooksFlow()

    suspend fun getFirstBookId() = database.getFirstBookId()

    suspend fun getPartnerBook(partnerId: ObjectId) = database.getPartnerBook(partnerId)

    fun getABookFlow(bookId: String, isArchived: Boolean) = database.getABookFlow(bookId, isArchived)

    fun getBooksFlow(bookName: String, archivedBooks: Boolean) = database.getBooksCountFlow(bookName, archivedBooks)

    fun getBookName(bookId: String) = database.getBookName(bookId)

    suspend fun getBookNameAsync(bookId: String) = database.getBookNameAsync(bookId)

    fun getStaticBooksPaging(bookName: String, activeBookId: String) = database.getStaticBooksPaging(bookName, activeBookId)

    fun getAllArchivedBooksPaging(bookName: String, activeBookId: String) = database.getAllArchivedBooksPaging(bookName, activeBookId)

    fun getAllBooks() = database.getAllBooks()

    /** Only SummaryType.BALANCE takes the bills' balance; every other type the sale invoices' profit. */
    fun getBillsAndProductsWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean, summaryType: SummaryType) =
        if (summaryType == SummaryType.BALANCE) database.getBillBalanceWithDateSpan(bookId, dateSpan, endDate, isArchived)
        else database.getBookProfitWithDateSpan(bookId, dateSpan, endDate, isArchived)

    /** As above, with the partners' nets for the balance. */
    fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean, summaryType: SummaryType) =
        if (summaryType == SummaryType.BALANCE) database.getBookBalanceWithDateSpan(bookId, dateSpan, endDate, isArchived)
        else database.getBookProfitWithDateSpan(bookId, dateSpan, endDate, isArchived)

    /**
     * Always takes the balance query and passes null for endDate, so no SummaryType choice is made
     * here.
     */
    fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, isArchived: Boolean) =
        database.getBookBalanceWithDateSpan(bookId, dateSpan, null, isArchived)

    /**
     * Returns two credit sums for the book: first over every partner still present, then over the
     * same partners less the given one. Example: partner A with bills of 10 and 5 and partner B
     * with 3 give 18 and 3 when A is passed.
     */
    suspend fun getCurrentBillDiff(bookId: String, partnerId: String): BookBalance {
        // The bill.deleted test sits in the join condition rather than WHERE, so a partner whose
        // bills are all deleted still yields one row; TOTAL gives 0.0 on no rows instead of null.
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

        // Same query with one more condition, so the placeholders bind in order as bookId, then
        // partnerId.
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
     * The book and the logical deletes run in one writable transaction, so a book's partners and
     * bills are marked deleted together or not at all.
     */
    suspend fun runInTransaction(book: Book) = database.insertBookWithItsRows(book)
}
