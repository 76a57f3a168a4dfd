/*
 * Posts a prebuilt range body to get the partners report of one book, returned as a raw response
 * body the caller must read and close.
 */
package net.galrevo.booking.core.network.report.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PartnerReportApi {

    @POST("/reports/books/{bookId}/partners")
    suspend fun getBookPartnersReport(
        @Path("bookId") bookId: String,
        @Body range: RequestBody
    ): Response<ResponseBody>

}
