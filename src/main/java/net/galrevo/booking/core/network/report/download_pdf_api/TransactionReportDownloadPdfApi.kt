/*
 * Posts report data to download the account transactions report as a raw response body, with no
 * account id in the path.
 */
package net.galrevo.booking.core.network.report.download_pdf_api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TransactionReportDownloadPdfApi {

    @POST("/reports/accountTransactions")
    suspend fun downloadBankTransactionsReport(@Body reportData: RequestBody): Response<ResponseBody>

}
