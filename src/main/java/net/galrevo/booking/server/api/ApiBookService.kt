/*
 * Declares the Retrofit calls to list, create, patch, delete and restore books, each returning a
 * Retrofit Response. The list returns BookDto items, while the writes return the Book entity, and
 * ids go as Strings into paths resolved at the host root.
 */
package net.galrevo.booking.server.api

import net.galrevo.booking.entities.Book
import unnamed.BookDto
import unnamed.CreateBookBody
import unnamed.UpdateBookBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiBookService {
    @GET("/books")
    suspend fun getBooks(@Query("v_gt") latestBookVersion: String): Response<List<BookDto>>

    @POST("/books")
    suspend fun createBook(@Body bookBody: CreateBookBody): Response<Book>

    @PATCH("/books/{bookId}")
    suspend fun updateBook(
        @Path("bookId") bookId: String,
        @Body updateBookBody: UpdateBookBody
    ): Response<Book>

    @DELETE("/books/{bookId}")
    suspend fun deleteBook(@Path("bookId") bookId: String): Response<Book>

    @POST("/books/{bookId}/restore")
    suspend fun restoreBook(@Path("bookId") bookId: String): Response<Book>
}
