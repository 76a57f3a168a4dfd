/*
 * Declares Retrofit endpoints that fetch reports for a product, partner, account, book or the
 * whole inventory. Each call posts a DateRange as the request body, and the path id, where there
 * is one, picks the subject. Because each call returns Response, HTTP error statuses come back as
 * unsuccessful responses rather than thrown exceptions.
 */
package net.galrevo.booking.server.api

import models.BankTransactionsPage
import models.BookBillsReport
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import models.InventoryReport
import unnamed.PartnerBillsReport
import models.ProductRecordsReport
import net.galrevo.booking.entities.BookPartnersReport
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiReport {
    /**
     * The productId argument replaces the {productId} segment in the URL, and the same pattern
     * holds for the other ids below.
     */
    @POST("/reports/products/{productId}/records")
    suspend fun getProductRecordsReport(
        @Path("productId") productId: String,
        @Body range: DateRange,
    ): Response<ProductRecordsReport>

    @POST("/reports/partners/{partnerId}/bills")
    suspend fun getPartnersBillReport(
        @Path("partnerId") partnerId: String,
        @Body range: DateRange,
    ): Response<PartnerBillsReport>

    @POST("/reports/accounts/{accountId}/transactions")
    suspend fun getBankTransactionsReport(
        @Path("accountId") accountId: String,
        @Body range: DateRange,
    ): Response<BankTransactionsPage>

    @POST("/reports/books/{bookId}/bills")
    suspend fun getBooksBillReport(
        @Path("bookId") bookId: String,
        @Body range: DateRange,
    ): Response<BookBillsReport>

    @POST("/reports/books/{bookId}/partners")
    suspend fun getBookPartnersReport(
        @Path("bookId") bookId: String,
        @Body range: DateRange,
    ): Response<BookPartnersReport>

    /**
     * This is the only report without a path id, so the date range alone scopes it.
     */
    @POST("/reports/products")
    suspend fun getInventoryReport(@Body range: DateRange): Response<InventoryReport>
}
