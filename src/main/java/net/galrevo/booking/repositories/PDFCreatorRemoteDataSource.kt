/*
 * Downloads a PDF from an HTTP response and saves it to a local reports folder, returning either
 * the saved file or an error message as an ApiResult. downloadPDF does the shared work: it checks
 * the network, calls the supplied request on the IO dispatcher, picks a file name, writes the body
 * to disk and turns failures into JsonPayload. The two report methods pass their own API call to
 * it as a lambda.
 */
package net.galrevo.booking.repositories

import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiPDFCreator

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import unnamed.ConnectionManager
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.ApiResult

class PDFCreatorRemoteDataSource @Inject constructor(
    val apiPDFCreatorService: ApiPDFCreator,
    private val connectionManager: ConnectionManager,
) : BaseApiResponse() {
    private companion object {
        const val PDF_EXTENSION = ".pdf"
    }

    /**
     * Replaces filename illegal characters ( / \ : * ? " < > | ) with [replacement].
     */
    private fun sanitizeFilename(filename: String, replacement: Char = '_'): String {
        // Replacement runs before trim, so "a/b:c " becomes "a_b_c"; a name that is blank after
        // trimming falls back to "default_filename".
        val ILLEGAL_CHARS = Regex("""[\\/:*?"<>|]""")
        return filename.replace(ILLEGAL_CHARS, replacement.toString()).trim().ifEmpty { "default_filename" }
    }

    /**
     * The check is case-sensitive, so "x.PDF" becomes "x.PDF.pdf".
     */
    private fun String.withPdfExtension(): String =
        if (endsWith(PDF_EXTENSION)) this else "$this$PDF_EXTENSION"

    suspend fun downloadPDF(
        reportsDir: File,
        fileNameFallback: String,
        api: suspend () -> Response<ResponseBody>
    ): ApiResult<File> {
        // Runs before the switch to Dispatchers.IO, so an offline device never starts a request.
        if (!connectionManager.isNetworkAvailable()) return JsonPayload(null, "No_internet_connection", null)
        return withContext(Dispatchers.IO) {
            try {
                // The request lambda runs here, inside the IO context and the try, so its
                // exceptions are caught below.
                val response = api()
                val disposition = response.headers()["Content-Disposition"]
                if (!response.isSuccessful) {
                    return@withContext JsonPayload(null, "Error downloading\nMessage: ${response.errorBody()?.string()}", null)
                }
                val body = response.body() ?: return@withContext JsonPayload(null, "Error downloading\nMessage: Response body is null", null)

                // File name from the header, e.g. filename="a.pdf" or filename*=UTF-8''a.pdf
                val extractedName = disposition?.let {
                    // Takes the first filename or filename* match up to ';'. For example,
                    // filename*=UTF-8''Invoice%2012.pdf becomes "Invoice 12.pdf". If decoding
                    // throws, the raw name is kept.
                    Regex("""filename\*?=([^;]+)""").find(it)
                        ?.groupValues?.get(1)
                        ?.replace("UTF-8''", "")?.trim('"')
                        ?.let { name -> runCatching { URLDecoder.decode(name, StandardCharsets.UTF_8.toString()) }.getOrDefault(name) }
                }

                val finalName = extractedName?.let { sanitizeFilename(it) }

                // The header name is sanitized, but the caller's fallback name is used as given;
                // both get the .pdf suffix.
                val outputFile =
                    if (finalName != null) File(reportsDir, finalName.withPdfExtension())
                    else File(reportsDir, fileNameFallback.withPdfExtension())

                outputFile.parentFile?.let { parent ->
                    if (!parent.exists() && !parent.mkdirs()) {
                        return@withContext JsonPayload(null, "Error downloading - cannot create ${parent.absolutePath}", null)
                    }
                }

                // The use blocks close both streams even if the copy throws.
                FileOutputStream(outputFile).use { out -> body.byteStream().use { input -> input.copyTo(out) } }

                // On success the written file is wrapped in PictureDownloadError.
                return@withContext PictureDownloadError(outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the request, decoding or file writing is turned into an error
                // message.
                return@withContext JsonPayload(null, "Error downloading\nMessage: ${e.message}", null)
            }
        }
    }

    suspend fun downloadInvoiceReport2(
        requestBody: RequestBody,
        reportsDir: File,
        fileNameFallback: String
    ): ApiResult<File> =
        downloadPDF(reportsDir, fileNameFallback) {
            // The same requestBody is sent each time this lambda is called.
            apiPDFCreatorService.downloadInvoiceReport2(requestBody)
        }

    suspend fun downloadSharedInvoiceReport(
        requestBody: RequestBody,
        reportsDir: File,
        fileNameFallback: String
    ): ApiResult<File> =
        downloadPDF(reportsDir, fileNameFallback) {
            apiPDFCreatorService.downloadSharedInvoiceReport(requestBody)
        }

}
