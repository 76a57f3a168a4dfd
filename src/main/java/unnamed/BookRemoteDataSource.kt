package unnamed

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiBookService

/**
 * BookRepository's server side: each call wraps the book service's reply through safeApiCall.
 * connectivity is asked by the repository before it calls.
 */
class BookRemoteDataSource(
    private val apiBookService: ApiBookService,
    val connectivity: ConnectionManager,
) : BaseApiResponse() {

    suspend fun createBook(body: CreateBookBody) = safeApiCall { apiBookService.createBook(body) }

    suspend fun updateBook(bookId: String, body: UpdateBookBody) = safeApiCall { apiBookService.updateBook(bookId, body) }

    suspend fun deleteBook(bookId: String) = safeApiCall { apiBookService.deleteBook(bookId) }

    suspend fun undoDeleteBook(bookId: String) = safeApiCall { apiBookService.restoreBook(bookId) }
}
