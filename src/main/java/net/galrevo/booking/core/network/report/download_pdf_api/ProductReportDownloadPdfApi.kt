/*
 * Download endpoints for the inventory report and the product records report, each posting report
 * data and returning raw bytes.
 */
package net.galrevo.booking.core.network.report.download_pdf_api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductReportDownloadPdfApi {

    @POST("/reports/inventory")
    suspend fun downloadInventoryReport(@Body reportData: RequestBody): Response<ResponseBody>

    /**
     * There is no product id in the path, so it can only be sent in reportData.
     */
    @POST("/reports/productRecords")
    suspend fun downloadProductRecordsReport(@Body reportData: RequestBody): Response<ResponseBody>

}
