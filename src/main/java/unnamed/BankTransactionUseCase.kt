package unnamed

import com.google.gson.Gson
import java.io.File
import net.galrevo.booking.utilModule.general.CurrencyHelp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Downloads the bank transactions report PDF of one account, made on the report server from the
 * transactions list's filters, into the reports folder.
 */
class BankTransactionUseCase(private val dependencies: TransactionReportDependencies) {

    suspend operator fun invoke(accountId: String, request: BankTransactionReportRequest): ActionResult<File> =
        reportPdf(dependencies.pdfCreatorDataSource, dependencies.outputFile, "transactions", request, "Error in bank transactions report",
            { dependencies.transactionReportApi.getBankTransactionsReport(accountId, it) }) { dependencies.downloadPdfApi.downloadBankTransactionsReport(it) }
}

/**
 * A report as a PDF, as the bill reports make it: the report API gives the report for the
 * request's filters, the book's currency is added and the download API makes the PDF of it, saved
 * in [dir]. A refusal of either call is an ErrorResult with the server's message, else [failure].
 */
internal suspend fun reportPdf(
    pdfCreator: net.galrevo.booking.repositories.PDFCreatorRemoteDataSource, dir: File, name: String, request: Any, failure: String,
    report: suspend (okhttp3.RequestBody) -> retrofit2.Response<okhttp3.ResponseBody>,
    download: suspend (okhttp3.RequestBody) -> retrofit2.Response<okhttp3.ResponseBody>
): ActionResult<File> {
    val json = "application/json".toMediaTypeOrNull()
    val answer = runCatching { report(Gson().toJson(request).toRequestBody(json)) }
        .onFailure { if (it is kotlin.coroutines.cancellation.CancellationException) throw it }
    val data = answer.getOrNull()?.takeIf { it.isSuccessful }?.body()?.string()
        ?: return ErrorResult(message = answer.exceptionOrNull()?.message ?: answer.getOrNull()?.message() ?: failure)
    val body = JSONObject(data).put("currency", CurrencyHelp.getBookCurrencyId()).toString().toRequestBody(json)
    val result = pdfCreator.downloadPDF(dir, name) { download(body) }
    val file = result.data
    return if (result is PictureDownloadError && file != null) SuccessResult(file)
    else ErrorResult(message = result.message ?: failure)
}
