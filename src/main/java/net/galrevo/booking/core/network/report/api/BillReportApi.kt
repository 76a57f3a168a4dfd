/*
 * Posts a prebuilt range body to get bill report data for one book or one partner. The result
 * comes back as a raw response body for the caller to read and close.
 */
package net.galrevo.booking.core.network.report.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BillReportApi {

    /**
     * bookId goes into the path, and the body is sent as given, with its own media type.
     */
    @POST("/reports/v2/books/{bookId}/bills")
    suspend fun getBooksBillReport(
        @Path("bookId") bookId: String,
        @Body range: RequestBody
    ): Response<ResponseBody>


    @POST("/reports/v2/partners/{partnerId}/bills")
    suspend fun getPartnersBillReport(
        @Path("partnerId") partnerId: String,
        @Body range: RequestBody
    ): Response<ResponseBody>

}
