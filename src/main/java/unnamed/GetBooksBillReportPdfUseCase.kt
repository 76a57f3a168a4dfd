package unnamed

import java.io.File
import java.io.IOException
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.utilModule.general.CurrencyHelp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.bson.types.ObjectId as EntityId

/**
 * A book's bill report as a PDF: the report API gives the report for the request's filters, the
 * book's currency is added and the download API makes the PDF of it, saved in the reports folder
 * under a fresh name. Emits one Result; every error is its failure.
 */
class GetBooksBillReportPdfUseCase(val repository: CustomerDataSource) {

    operator fun invoke(bookId: String, request: BillReportRequestDto): Flow<Result<File>> = flow {
        emit(runCatching {
            val json = "application/json".toMediaType()
            val response = repository.reportApi.getBooksBillReport(bookId, Gson().toJson(request).toRequestBody(json))
            val report = response.body()?.string() ?: throw IOException(response.message())
            val data = JSONObject(report).put("currency", CurrencyHelp.getBookCurrencyId()).toString()
            val file = repository.pdfCreatorDataSource.downloadPDF(repository.outputFile, "${EntityId().toHexString()}.pdf") {
                repository.downloadPdfApi.downloadBookBillsReport(data.toRequestBody(json))
            }
            file.data ?: throw IOException(file.message)
        })
    }
}
