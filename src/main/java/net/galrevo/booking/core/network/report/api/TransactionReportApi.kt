/*
 * Posts a range body to get the transactions report of one account, named by accountId in the
 * path, as an unparsed response body.
 */
package net.galrevo.booking.core.network.report.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionReportApi {

    @POST("/reports/accounts/{accountId}/transactions")
    suspend fun getBankTransactionsReport(
        @Path("accountId") accountId: String,
        @Body range: RequestBody
    ): Response<ResponseBody>

}
