package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Books (table Book). The balances of a book are summed from its partners in PartnersView.
 */
@Dao
interface BookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBooks(books: List<BookDto>)

    @Query("select book.bookId, book.v, book.deleted,book.name, total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance> 0 then partnerNetBalance else 0 end) as positiveBalance, total(case when partnerNetBalance > 0 then 0 else partnerNetBalance end) as negativeBalance from book left join partnersView on book.bookId  = partnersView.bookId where book.deleted = 0 and book.bookId = ? group by book.bookId")
    suspend fun getBookWithBalance(bookId: String): BookDto

    @Query("select book.name from book where book.bookId = ?")
    fun getBookName(bookId: String?): LiveData<String?>

    /** Unlike getBookName, a deleted book gives null. */
    @Query("select book.name from book where book.bookId = ? and deleted = 0")
    suspend fun getBookNameAsync(bookId: String?): String?
}
