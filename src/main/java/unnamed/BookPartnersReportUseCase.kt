package unnamed

import com.google.gson.Gson
import java.io.File
import net.galrevo.booking.utilModule.general.CurrencyHelp
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.bson.types.ObjectId
import unnamed.ErrorSource.DATABASE
import unnamed.ErrorSource.NETWORK

/**
 * Downloads the PDF of the active book's partner list, with the screen's filters, sort and search,
 * into repository.outputFile: the report API gives the book's report, the book's currency is added
 * and the download API makes the PDF of it (as for the bill reports).
 */
class BookPartnersReportUseCase(val repository: PartnerReportPdfHolder) {

    suspend fun download(bookId: String, requestDto: PartnerReportRequestDto): ActionResult<File> {
        val json = "application/json".toMediaType()
        val report = runCatching { repository.reportApi.getBookPartnersReport(bookId, Gson().toJson(requestDto).toRequestBody(json)) }
        val data = report.getOrNull()?.takeIf { it.isSuccessful }?.body()?.string()
            ?: return ErrorResult(null, report.exceptionOrNull()?.message ?: report.getOrNull()?.message() ?: "", null, NETWORK)
        val body = JSONObject(data).put("currency", CurrencyHelp.getBookCurrencyId()).toString().toRequestBody(json)
        val result = repository.pdfCreator.downloadPDF(repository.outputFile, ObjectId().toHexString()) {
            repository.downloadPdfApi.downloadBookPartnersReport(body)
        }
        // As in the invoice download: a file is a success, a missing one a DATABASE error, and any
        // other answer a NETWORK error.
        return if (result is PictureDownloadError) {
            if (result.data != null) SuccessResult(result.data)
            else ErrorResult(null, "download partners report returned nothing!", null, DATABASE)
        } else {
            ErrorResult(null, result.message ?: "Error in download partners report from server", result.json, NETWORK)
        }
    }
}
