/*
 * Posts a RequestBody that the caller builds to one of two report paths. It hands back the raw
 * ResponseBody, which the caller must read and close.
 */
package net.galrevo.booking.server.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiPDFCreator {
    @POST("/reports/invoiceV2")
    suspend fun downloadInvoiceReport2(@Body requestBody: RequestBody): Response<ResponseBody>

    @POST("/reports/shared/invoiceV2")
    suspend fun downloadSharedInvoiceReport(@Body requestBody: RequestBody): Response<ResponseBody>
}
