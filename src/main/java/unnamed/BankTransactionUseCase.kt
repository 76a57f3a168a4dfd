package unnamed

import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Downloads the bank transactions report PDF, made on the report server from the transactions
 * list's filters, into the reports folder.
 */
class BankTransactionUseCase(private val dependencies: TransactionReportDependencies) {

    suspend operator fun invoke(request: BankTransactionReportRequest): ActionResult<File> {
        val body = Gson().toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
        val result = dependencies.pdfCreatorDataSource.downloadPDF(dependencies.outputFile, "transactions") {
            dependencies.downloadPdfApi.downloadBankTransactionsReport(body)
        }
        val file = result.data
        return if (result is PictureDownloadError && file != null) SuccessResult(file)
        else ErrorResult(message = result.message ?: "Error in bank transactions report")
    }
}
