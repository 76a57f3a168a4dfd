package unnamed

import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.bson.types.ObjectId
import unnamed.ErrorSource.DATABASE
import unnamed.ErrorSource.NETWORK

/**
 * Downloads the PDF of the active book's partner list, with the screen's filters, sort and search,
 * into repository.outputFile.
 */
class BookPartnersReportUseCase(val repository: PartnerReportPdfHolder) {

    suspend fun download(requestDto: PartnerReportRequestDto): ActionResult<File> {
        val body = Gson().toJson(requestDto).toRequestBody("application/json".toMediaType())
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
