/*
 * Fetches a bill report from the API, renders it into a PDF file and emits the outcome into the
 * calling flow as a single Result. The report type picks both the endpoint and the renderer.
 * Errors become DownloadException or FileTransferException results instead of being thrown, except
 * coroutine cancellation.
 */
package unnamed

import java.io.File
import java.util.Objects

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import net.galrevo.booking.utilModule.general.CurrencyHelp
import org.bson.types.ObjectId as EntityId

/**
 * Emits exactly one Result per call. reportType 0 selects the books report; any other value
 * selects partners.
 */
suspend fun FlowCollector<Result<File>>.produceBillReportPdf(
    reportType: Int,
    repository: BillReportRepositoryImpl,
    bookId: String,
    requestData: FilterRequest
) {
    val result: Result<File> = try {
        val bodyRequest = ReportRequestBodies.toRequestBody(requestData,false)
        val response = if (reportType == 0)
            repository.api.getBooksBillReport(bookId, bodyRequest)
        else
            repository.api.getPartnersBillReport(bookId, bodyRequest)
        if (response.isSuccessful) {
            val json = response.body()?.string()
            if (json != null) {
                val bookCurrency = CurrencyHelp.getBookCurrencyId()
                val jsonObject = ReportRequestBodies.parseJson(json, mapOf("currency" to bookCurrency))
                // A new ObjectId hex string names each file, so every call writes a separately
                // named PDF into the repository directory.
                val file: File? = repository.pdfCreator.downloadPDF(
                    directory = repository.file,
                    fileName = "${EntityId().toHexString()}.pdf",
                    pdfInitiator = if (reportType == 0)
                        suspend { repository.booksBillPdf(jsonObject) }
                    else
                        suspend { repository.partnersBillPdf(jsonObject) }
                ).data
                if (file != null)
                    Result.success(file)
                else
                    Result.failure(FileTransferException(10))
            } else
                Result.failure(DownloadException())
        } else
            Result.failure(DownloadException(Objects.requireNonNull(response.message()), 0))
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the collecting coroutine still propagates, instead of the
        // generic catch below turning it into a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(DownloadException(e.message))
    }
    // Emitting after the try means an exception thrown while emitting is not wrapped into a
    // Result.
    emit(result)
}
