/*
 * Download endpoints for bill reports of a book or a partner, each posting report data and
 * returning raw bytes.
 */
package net.galrevo.booking.core.network.report.download_pdf_api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BillReportDownloadPdfApi {

    /**
     * There is no path id, so anything that picks the book can only travel inside reportData.
     */
    @POST("/reports/v2/book/bills")
    suspend fun downloadBookBillsReport(@Body reportData: RequestBody): Response<ResponseBody>

    @POST("/reports/v2/partner/bills")
    suspend fun downloadPartnerBillsReport(@Body reportData: RequestBody): Response<ResponseBody>
}
