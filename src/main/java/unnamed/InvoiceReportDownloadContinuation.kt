/*
 * Downloads an invoice report through the PDF creator service, with the variant choosing the
 * endpoint.
 */
package unnamed

import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource

import okhttp3.RequestBody

class InvoiceReportDownloadContinuation(
    private val source: PDFCreatorRemoteDataSource,
    private val body: RequestBody,
    private val variant: Int
) {
    suspend operator fun invoke(): Any? {
        // Variant 0 selects the plain invoice report; any other value, such as 1, selects the
        // shared one.
        return when (variant) {
            0 -> source.apiPDFCreatorService.downloadInvoiceReport2(body)
            else -> source.apiPDFCreatorService.downloadSharedInvoiceReport(body)
        }
    }
}
