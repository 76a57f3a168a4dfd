/*
 * Posts report data to download the partners report of a book as a raw response body, with no id
 * in the path.
 */
package net.galrevo.booking.core.network.report.download_pdf_api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PartnerReportDownloadPdfApi {

    @POST("/reports/book/partners")
    suspend fun downloadBookPartnersReport(@Body report: RequestBody): Response<ResponseBody>

}
