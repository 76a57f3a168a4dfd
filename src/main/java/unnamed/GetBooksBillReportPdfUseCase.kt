package unnamed

import java.io.File
import java.io.IOException
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.utilModule.general.CurrencyHelp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import org.bson.types.ObjectId as EntityId

/** A book's bill report as a PDF (see [billReportPdf]). */
class GetBooksBillReportPdfUseCase(val repository: CustomerDataSource) {

    operator fun invoke(bookId: String, request: BillReportRequestDto): Flow<Result<File>> =
        billReportPdf(repository, request, { repository.reportApi.getBooksBillReport(bookId, it) }) {
            repository.downloadPdfApi.downloadBookBillsReport(it)
        }
}

/** A partner's bill report as a PDF (see [billReportPdf]). */
class CustomerUseCase(val repository: CustomerDataSource) {

    operator fun invoke(partnerId: String, request: BillReportRequestDto): Flow<Result<File>> =
        billReportPdf(repository, request, { repository.reportApi.getPartnersBillReport(partnerId, it) }) {
            repository.downloadPdfApi.downloadPartnerBillsReport(it)
        }
}

/**
 * The report API gives the report for the request's filters, the book's currency is added and the
 * download API makes the PDF of it, saved in the reports folder under a fresh name. Emits one
 * Result; every error is its failure.
 */
private fun billReportPdf(
    repository: CustomerDataSource,
    request: BillReportRequestDto,
    report: suspend (RequestBody) -> Response<ResponseBody>,
    download: suspend (RequestBody) -> Response<ResponseBody>
): Flow<Result<File>> = flow {
    emit(runCatching {
        val json = "application/json".toMediaType()
        val response = report(Gson().toJson(request).toRequestBody(json))
        val body = response.body()?.string() ?: throw IOException(response.message())
        val data = JSONObject(body).put("currency", CurrencyHelp.getBookCurrencyId()).toString()
        val file = repository.pdfCreatorDataSource.downloadPDF(repository.outputFile, "${EntityId().toHexString()}.pdf") {
            download(data.toRequestBody(json))
        }
        file.data ?: throw IOException(file.message)
    })
}
