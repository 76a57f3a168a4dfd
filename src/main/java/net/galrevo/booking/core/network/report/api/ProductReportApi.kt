/*
 * Posts range bodies to get product reports as raw response bodies.
 */
package net.galrevo.booking.core.network.report.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductReportApi {

    /**
     * Unlike the records call below, this one takes no product id, only the range body.
     */
    @POST("/reports/products")
    suspend fun getInventoryReport(
        @Body range: RequestBody,
    ): Response<ResponseBody>

    @POST("/reports/products/{productId}/records")
    suspend fun getProductRecordsReport(
        @Path("productId") productId: String,
        @Body range: RequestBody
    ): Response<ResponseBody>

}
