/*
 * Moves book data between a remote source and local storage. Reads such as single books, counts,
 * flows, paging sources and balance summaries pass straight to the local BookBalanceRepository.
 * Create, update, delete and restore call the server only when connectivity reports a connection.
 * A PictureDownloadError result with non-null data is written locally through runInTransaction and
 * wrapped in SuccessResult; null data gives a DATABASE ErrorResult, and any other result gives a
 * NETWORK ErrorResult. Deleting can also move the active-book key in SharedPreferencesSettingFile,
 * and a phone lookup joins local books with matching partners.
 */
package net.galrevo.booking.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActionResult
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.BookBalance
import unnamed.BookWithoutBalance
import unnamed.BookDto
import unnamed.BookBalanceRepository
import unnamed.BookRemoteDataSource
import unnamed.BookWithPartnerItem
import unnamed.BookWithPartnersCount
import unnamed.CreateBookBody
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.PartnerLocalDataSource
import unnamed.SuccessResult
import unnamed.SummaryType
import unnamed.UpdateBookBody
import org.bson.types.ObjectId as EntityId

/**
 * The remote source is used only by the four write methods, the partner store only by the phone
 * lookup, and the local book store by everything else, including saving server replies.
 */
class BookRepository @Inject constructor(
    private val remoteDataSource: BookRemoteDataSource,
    private val localDataSource: BookBalanceRepository,
    private val partnerLocalDataSource: PartnerLocalDataSource)
{

    /**
     * Log tag for the debug output of getBooksWithCorrespondingPhoneNumber.
     */
    val TAG = BookRepository::class.java.simpleName

    suspend fun loadABookAsync(bookId: String) =
        localDataSource.getBookAsync(bookId)


    suspend fun loadABook(bookId: String) =
        localDataSource.getBook(bookId)


    suspend fun getAllBooksCountAsync(): Int =
        localDataSource.getAllBooksSizeAsync()


    suspend fun getAllBooksAsync() =
        localDataSource.getAllBooksListAsync()

    /**
     * The stored key is compared with the id's hex string, so a key stored in any other form never
     * matches. When nothing is stored or the key matches, it is replaced by getFirstBookId from
     * local storage; otherwise the active book is left unchanged.
     */
    suspend fun changeActiveBookIfTheDeletedBookIsTheActiveBook(bookId: EntityId){

        val currentBookId = SharedPreferencesSettingFile.getActiveBookKey()
        //if current active book is null e.g after log in--> make the first book from list of all books as active book
        if (currentBookId.isNullOrEmpty() || currentBookId == bookId.toHexString()) {
            SharedPreferencesSettingFile.setActiveBookKey(localDataSource.getFirstBookId())
        }
    }

    suspend fun deleteBook(bookId: String): ActionResult<*> {
        // When offline, the server is not contacted; a JsonPayload holding the no-connection text
        // goes through the same when below as a server reply would.
        val apiResult =
            if (remoteDataSource.connectivity.isConnected())
                remoteDataSource.deleteBook(bookId)
            else {
                JsonPayload(null, "No_internet_connection", null)
            }
        when (apiResult) {
            is PictureDownloadError -> {
                // The reply type alone does not mean success: the data must also be non-null
                // before anything is written locally.
                val apiValueInRoom = apiResult.data
                return when (apiValueInRoom) {
                    null -> {
                        ErrorResult(
                            message = "server returned nothing to save in db!",
                            source = ErrorSource.DATABASE
                        )
                    }
                    else -> {
                        // The reply is stored before the active-book check, so getFirstBookId
                        // reads local storage after this deletion's server state has been written.
                        localDataSource.runInTransaction(apiValueInRoom)
                        changeActiveBookIfTheDeletedBookIsTheActiveBook(apiValueInRoom.bookId)
                        SuccessResult(apiResult.data)
                    }
                }
            }
            else ->
                return ErrorResult(
                    message = apiResult.message ?: "Error in delete book from server",
                    source = ErrorSource.NETWORK,
                    json = apiResult.json
                )

        }
    }


    /**
     * Same request, save and result flow as deleteBook, except that the server gets an
     * UpdateBookBody with the new name and the active-book key is not touched.
     */
    suspend fun updateBook(bookId: String, newBookName: String): ActionResult<*> {
        val apiResult =
            if (remoteDataSource.connectivity.isConnected()) {
                remoteDataSource.updateBook(bookId, UpdateBookBody(newBookName))
            } else {
                JsonPayload(null, "No_internet_connection", null)
            }
        when (apiResult) {
            is PictureDownloadError -> {
                val apiValueInRoom = apiResult.data
                return when (apiValueInRoom) {
                    null -> {
                        ErrorResult(
                            message = "server returned nothing to save in db!",
                            source = ErrorSource.DATABASE
                        )
                    }
                    else -> {
                        // Only a non-null server reply reaches local storage; on any error the
                        // local copy keeps its old name.
                        localDataSource.runInTransaction(apiValueInRoom)
                        SuccessResult(apiResult.data)
                    }
                }
            }
            else ->
                return ErrorResult(
                    message = apiResult.message ?: "Error in update book from server",
                    source = ErrorSource.NETWORK,
                    json = apiResult.json
                )

        }
    }


    /**
     * Calls undoDeleteBook on the server and saves the reply locally; unlike deleteBook, it does
     * not change the active-book key.
     */
    suspend fun restoreBook(bookId: String): ActionResult<*> {
        val apiResult =
            if (remoteDataSource.connectivity.isConnected()){
                remoteDataSource.undoDeleteBook(bookId)
            }
            else {
                JsonPayload(null, "No_internet_connection", null)
            }

        when (apiResult) {
            is PictureDownloadError -> {
                val apiValueInRoom = apiResult.data
                return when (apiValueInRoom) {
                    null -> {
                        ErrorResult(
                            message = "server returned nothing to save in db!",
                            source = ErrorSource.DATABASE
                        )
                    }
                    else -> {
                        localDataSource.runInTransaction(apiValueInRoom)
                        SuccessResult(apiResult.data)
                    }
                }
            }
            else ->
                return ErrorResult(
                    message = apiResult.message ?: "Error in delete book from server",
                    source = ErrorSource.NETWORK,
                    json = apiResult.json
                )

        }
    }



    /**
     * Returns the local flow from getBooksFlow filtered by name and archive flag; no size is
     * computed here.
     */
    fun getBooksListSizeFlow(
        bookName: String,
        archivedBooks: Boolean
    ) =
        localDataSource.getBooksFlow(bookName, archivedBooks)

    fun getAllBooksFlow(): Flow<List<BookDto>> =
        localDataSource.getAllBooksFlow()



    suspend fun getPartnerBook(bookId: EntityId): BookDto? =
        localDataSource.getPartnerBook(bookId)

    /**
     * isArchived defaults to false, so callers that omit it ask the local store for a non-archived
     * book.
     */
    fun loadActiveBook(bookId: String, isArchived: Boolean = false): Flow<BookWithoutBalance?> = localDataSource.getABookFlow(bookId, isArchived)

    //***************************************************** paging *****************************************************
    //***************************************************** paging *****************************************************

    fun loadStaticBooksPaging(
        bookName: String,
        activeBookId: String
    ): PagingSource<Int, BookWithPartnersCount> {
        // Returns a fresh PagingSource from the local store; the active book id is passed through
        // with the name filter.
        return localDataSource.getStaticBooksPaging(bookName, activeBookId)
    }

    fun getAllArchivedBooksPaging(
        bookName: String,
        activeBookId: String
    ): PagingSource<Int, BookWithPartnersCount> {
        return localDataSource.getAllArchivedBooksPaging(bookName, activeBookId)
    }

    //****************************************************** flows **************************************************
    //****************************************************** flows **************************************************
    fun loadStaticBooks( ) =
        localDataSource.getAllBooks()


    /**
     * The local method takes endDate before isArchived, so the argument order differs from this
     * signature; summaryType defaults to BALANCE.
     */
    fun getBillBalanceWithDateSpan(bookId: String, dateSpan: String, isArchived: Boolean, endDate: String?, summaryType: SummaryType = SummaryType.BALANCE) =
        localDataSource.getBillsAndProductsWithDateSpan(bookId, dateSpan, endDate, isArchived, summaryType)

    /**
     * Same argument reordering as above, for the book-level balance; a null endDate is passed
     * through as is.
     */
    fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, isArchived: Boolean, endDate: String?, summaryType: SummaryType = SummaryType.BALANCE) =
        localDataSource.getBookBalanceWithDateSpan(bookId, dateSpan, endDate, isArchived, summaryType)

    // balance from the given date span without an end date
    fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, isArchived: Boolean) =
        localDataSource.getBookBalanceWithDateSpan(bookId, dateSpan, isArchived)

    /**
     * Suspends until the local store computes the balance difference for the book, leaving out the
     * given partner.
     */
    suspend fun getBookDiff(bookId: String, excludedPartnerId: String): BookBalance =
        localDataSource.getCurrentBillDiff(bookId, excludedPartnerId)



    /**
     * Pairs every local book with each partner whose phone matches. For example, with books A, B
     * and C and matching partners p1 and p2 in A and p3 in C, the result is A-p1, A-p2, C-p3,
     * B-null. A book with several matches appears once per match, and a book with none appears
     * once with a null partner.
     */
    suspend fun getBooksWithCorrespondingPhoneNumber(customerPhone: String): List<BookWithPartnerItem> {
        val bookList = localDataSource.getBooksListAsync()
        val partners = partnerLocalDataSource.getPartnersWithCorrespondingPhone(customerPhone)
        val bookWithPartnerList: MutableList<BookWithPartnerItem> = mutableListOf()

        if (partners.isEmpty()) {
            //no partner has this phone: every book goes in without a partner
            bookList.forEach {
                bookWithPartnerList.add(BookWithPartnerItem(it, null))
            }
        }
        else {

            // creating a list of books with their partners
            bookList.forEach { book ->
                partners.forEach { partner ->
                    if (partner.bookId == book.bookId) {
                        bookWithPartnerList.add(
                            BookWithPartnerItem(book, partner)
                        )
                    }
                }
            }

            // ids of the books that already have a partner in the list
            val booksWithCreatedPartners = bookWithPartnerList.map { it.book.bookId }

            //check for any book which are not already in the list
            // in order to have all books of a user ready in the list
            bookList.forEach {
                // A linear search over the matched ids; a book missing from them is appended after
                // all matched pairs, in the order of bookList.
                if (!booksWithCreatedPartners.contains(it.bookId))
                    bookWithPartnerList.add(BookWithPartnerItem(it, null))
            }
            // Logs the final list size only in debug builds.
            if (DevelopMentUtils.isDebug())
                Log.d(TAG, "booksPartnerList -> ${bookWithPartnerList.size} ")
        }

        return bookWithPartnerList
    }
    /**
     * Returns LiveData straight from the local store; a null value is passed to observers
     * unchanged.
     */
    fun getBookName(bookId: String): LiveData<String?> {
        return localDataSource.getBookName(bookId)
    }

    suspend fun getBookNameAsync(bookId: String): String? {
        return localDataSource.getBookNameAsync(bookId)
    }


    /**
     * The localId goes to the server together with the name in CreateBookBody. Nothing is written
     * locally unless the server is reachable and replies with data.
     */
    suspend fun createBook(bookName: String, localId: String): ActionResult<*> {

        val body = CreateBookBody(name = bookName, localId = localId)
        val payload =
            if (remoteDataSource.connectivity.isConnected())
                remoteDataSource.createBook(body)
            else
                JsonPayload(null, "No_internet_connection", null)
        when (payload) {
            is PictureDownloadError -> {
                val bookDto = payload.data
                // The server reply, not the local arguments, is what gets stored and returned in
                // SuccessResult.
                return if (bookDto != null) {
                    localDataSource.runInTransaction(bookDto)
                    SuccessResult(payload.data)
                } else {
                    ErrorResult(
                        message = "server returned nothing to save in db!",
                        source = ErrorSource.DATABASE
                    )
                }
            }
            else -> {
                return ErrorResult(
                    message = payload.message ?: "Error in create book from server",
                    source = ErrorSource.NETWORK,
                    json = payload.json
                )
            }
        }
    }
}
