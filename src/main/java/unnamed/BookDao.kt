package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Book
import org.bson.types.ObjectId

/**
 * Books (table Book). The balances of a book are summed from its partners in PartnersView.
 */
@Dao
interface BookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBooks(books: List<BookDto>)

    @Query("select book.bookId, book.v, book.deleted,book.name, total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance> 0 then partnerNetBalance else 0 end) as positiveBalance, total(case when partnerNetBalance > 0 then 0 else partnerNetBalance end) as negativeBalance from book left join partnersView on book.bookId  = partnersView.bookId where book.deleted = 0 and book.bookId = ? group by book.bookId")
    suspend fun getBookWithBalance(bookId: String): BookDto?

    @Query("select book.name from book where book.bookId = ?")
    fun getBookName(bookId: String?): LiveData<String?>

    /** Unlike getBookName, a deleted book gives null. */
    @Query("select book.name from book where book.bookId = ? and deleted = 0")
    suspend fun getBookNameAsync(bookId: String?): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: Book)

    @Query("update partner set partnerBookDeleted = ? where bookId = ?")
    suspend fun setPartnersBookDeleted(bookDeleted: Boolean, bookId: String)

    @Query("update bill set billBookDeleted = ? where partnerId in (select partnerId from partner where bookId = ?)")
    suspend fun setBillsBookDeleted(bookDeleted: Boolean, bookId: String)

    /** The server's book and the book-deleted flag of its partners and bills, written together. */
    @Transaction
    suspend fun insertBookWithItsRows(book: Book) {
        insertBook(book)
        setPartnersBookDeleted(book.deleted, book.bookId.toHexString())
        setBillsBookDeleted(book.deleted, book.bookId.toHexString())
    }

    @Query("select * from book where book.bookId = ?")
    suspend fun getBookAsync(bookId: String): BookDto?

    @Query("select * from book where deleted = 0")
    suspend fun getAllBooksListAsync(): List<BookDto>

    @Query("select * from book where deleted = 0")
    fun getAllBooksFlow(): Flow<List<BookDto>>

    @Query("select COUNT(*) from book where deleted = 0")
    suspend fun getAllBooksSizeAsync(): Int

    @Query("select book.bookId from book where book.deleted = 0 limit 1")
    suspend fun getFirstBookId(): String?

    @Query("select * from book where book.bookId = (select bookId from partner where partnerId = ?)")
    suspend fun getPartnerBook(partnerId: ObjectId): BookDto?

    @Query("select book.bookId, book.v, book.deleted,book.name from book where book.deleted = :isArchived and book.bookId = :bookId group by book.bookId")
    fun getABookFlow(bookId: String, isArchived: Boolean): Flow<BookWithoutBalance?>

    @Query("SELECT COUNT(bookId) FROM (SELECT book.bookId FROM book LEFT OUTER JOIN partnersView ON book.bookId = partnersView.bookId WHERE book.deleted = :archived AND book.name LIKE '%' || :bookName || '%' GROUP BY book.bookId)")
    fun getBooksCountFlow(bookName: String, archived: Boolean): Flow<Int>

    @RawQuery
    suspend fun fetchSingle(query: SupportSQLiteQuery): Long

    /** Live books whose name holds bookName, each with its partner count; the active book first. */
    @Query("select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 0 and book.name like '%' || :bookName || '%' group by book.bookId order by book.bookId = :activeBookId desc")
    fun getStaticBooksPaging(bookName: String, activeBookId: String): PagingSource<Int, BookWithPartnersCount>

    /** The same rows for the archived books. */
    @Query("select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 1 and book.name like '%' || :bookName || '%' group by book.bookId order by book.bookId = :activeBookId desc")
    fun getAllArchivedBooksPaging(bookName: String, activeBookId: String): PagingSource<Int, BookWithPartnersCount>

    @Query("select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 0 group by book.bookId")
    fun getAllBooks(): Flow<List<BookWithPartnersCount>>

    /**
     * The book's balance from the bills created after dateSpan (and before endDate when it is
     * given): each partner's bills are netted first, then the partners' nets are summed, split into
     * the positive and the negative ones.
     */
    @Query("select total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance > 0 then partnerNetBalance else 0 end) as bookPositiveBalance, total(case when partnerNetBalance < 0 then partnerNetBalance else 0 end) as bookNegativeBalance from (select total(bill.credit) as partnerNetBalance from partner inner join bill on partner.partnerId = bill.partnerId where bill.deleted = 0 and bill.billBookDeleted = :isArchived and partner.deleted = 0 and partner.partnerBookDeleted = :isArchived and partner.bookId = :bookId and bill.createdAt > :dateSpan and (:endDate IS NULL OR bill.createdAt < :endDate) group by partner.partnerId)")
    fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance>

    /** The same span over the book's bills one by one: their sum, the positive and the negative ones. */
    @Query("select total(bill.credit) as bookBalance, total(case when bill.credit > 0 then bill.credit else 0 end) as bookPositiveBalance, total(case when bill.credit < 0 then bill.credit else 0 end) as bookNegativeBalance from bill inner join partner on bill.partnerId = partner.partnerId where bill.deleted = 0 and bill.billBookDeleted = :isArchived and partner.deleted = 0 and partner.partnerBookDeleted = :isArchived and partner.bookId = :bookId and bill.createdAt > :dateSpan and (:endDate IS NULL OR bill.createdAt < :endDate)")
    fun getBillBalanceWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance>

    /** The book's sale invoices in the span: their total (credit + paid) and their profit. */
    @Query("select coalesce(SUM(bill.credit + bill.paid), 0) as bookBalance, coalesce(SUM(i.profit), 0) as bookPositiveBalance, null as bookNegativeBalance from Invoice i inner join bill on bill.billId = i.invoiceId inner join partner on bill.partnerId = partner.partnerId where bill.deleted = 0 and bill.billBookDeleted = :isArchived and partner.deleted = 0 and partner.partnerBookDeleted = :isArchived and partner.bookId = :bookId and (bill.credit < 0 OR bill.paid < 0) and bill.createdAt > :dateSpan and (:endDate IS NULL OR bill.createdAt < :endDate)")
    fun getBookProfitWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance>
}
