/*
 * Fetches report data and report PDFs for inventory, product records, bank transactions, book
 * partners and bills, and builds invoice PDFs. Each JSON report method posts its date range
 * through fetchReport, which wraps the parsed answer in SuccessState or ErrorState. Each PDF
 * download hands the same report call plus a PDF call to reportPdf, together with the shared
 * pdfCreatorRemoteDataSource. The two invoice methods load an invoice, add request fields and the
 * current user profile to its JSON, post that JSON to the PDF creator and map the outcome to an
 * ActionResult.
 */
package net.galrevo.booking.repositories

import javax.inject.Inject

import net.galrevo.booking.server.ApiRepository

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import net.galrevo.booking.entities.InvoiceReportBody
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ErrorSource.DATABASE
import unnamed.ErrorSource.NETWORK
import unnamed.PartnerServiceHolder
import unnamed.BillRepository
import com.google.gson.JsonParser
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.DefaultPlaceholder
import unnamed.UserProfile
import unnamed.ProductRecordStore
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.reportPdf
import model.InventoryReport
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import java.io.File

/**
 * productReport, transactionReport, partnerReport and billReport each supply the report API that
 * serves both the JSON report and the first call of the matching PDF download, while
 * pdfCreatorRemoteDataSource is passed to every download in this class.
 */
class ReportsRepository @Inject constructor(
    private val pdfCreatorRemoteDataSource: PDFCreatorRemoteDataSource,
    private val billInvoiceNoteRemoteDataSource: BillRepository,
    private val remoteDataSource: PartnerServiceHolder,
    private val apiRepository: ApiRepository,
    private val productReport: ProductRecordStore,
    private val transactionReport: unnamed.TransactionReportDependencies,
    private val partnerReport: unnamed.PartnerReportPdfHolder,
    private val billReport: unnamed.CustomerDataSource
) {

    private val TAG: String = "ReportsRepository"

    /** The inventory report (POST /reports/products) over dateRange; null asks for all dates. */
    suspend fun fetchInventoryReport(dateRange: DateRange?): ReportResponse {
        // Parsed with a plain Gson; the partner and bill reports below pass
        // objectIdAndTransactionTypeConverter instead.
        return fetchReport(dateRange, InventoryReport::class.java, "Error in inventory report") { productReport.reportApi.getInventoryReport(it) }
    }

    /** The inventory report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadInventoryReport(dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in inventory report",
            { productReport.reportApi.getInventoryReport(it) }) { productReport.downloadPdfApi.downloadInventoryReport(it) }

    /** One product's records report (POST /reports/products/{productId}/records) over dateRange; null asks for all dates. */
    suspend fun getProductRecords(productId: String, dateRange: DateRange?): ReportResponse {
        // productId goes into the call itself, while dateRange becomes the JSON body built in
        // fetchReport.
        return fetchReport(dateRange, model.ProductRecordsReport::class.java, "Error in product records report") {
            // The PDF download for product records passes this same call to reportPdf, so both
            // paths send the same request.
            productReport.reportApi.getProductRecordsReport(productId, it)
        }
    }

    /** One product's records report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadProductRecordsReport(productId: String, dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in product records report",
            { productReport.reportApi.getProductRecordsReport(productId, it) }) { productReport.downloadPdfApi.downloadProductRecordsReport(it) }

    /** One bank account's transactions report (POST /reports/accounts/{accountId}/transactions) over dateRange; null asks for all dates. */
    suspend fun fetchBankTransactions(accountId: String, dateRange: DateRange?): ReportResponse {
        // bank transactions parse into BankTransactionsPage.
        return fetchReport(dateRange, model.BankTransactionsPage::class.java, "Error in bank transactions report") {
            // accountId selects the account and the body still carries only the date range.
            transactionReport.transactionReportApi.getBankTransactionsReport(accountId, it)
        }
    }

    /** One bank account's transactions report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadBankTransactionsReport(accountId: String, dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in bank transactions report",
            { transactionReport.transactionReportApi.getBankTransactionsReport(accountId, it) }) { transactionReport.downloadPdfApi.downloadBankTransactionsReport(it) }

    /** One book's partners report (POST /reports/books/{bookId}/partners) over dateRange; null asks for all dates. */
    suspend fun getBookPartnersReport(bookId: String, dateRange: DateRange?): ReportResponse {
        // The converter Gson only parses the answer; fetchReport still builds the request body
        // with a fresh default Gson.
        return fetchReport(dateRange, net.galrevo.booking.entities.partner.BookPartnersReport::class.java, "Error in book partners report",
            net.galrevo.booking.utilModule.ApiGenerator.objectIdAndTransactionTypeConverter) { partnerReport.reportApi.getBookPartnersReport(bookId, it) }
    }

    /** One book's bills report (POST /reports/v2/books/{bookId}/bills) over dateRange; null asks for all dates. */
    suspend fun getBookBillsReport(bookId: String, dateRange: DateRange?): ReportResponse {
        // Book bills and partner bills both parse into BookBillsReport with the same converter.
        return fetchReport(dateRange, model.BookBillsReport::class.java, "Error in book bills report",
            net.galrevo.booking.utilModule.ApiGenerator.objectIdAndTransactionTypeConverter) { billReport.reportApi.getBooksBillReport(bookId, it) }
    }

    /** One partner's bills report (POST /reports/v2/partners/{partnerId}/bills) over dateRange; null asks for all dates. */
    suspend fun getPartnerBillsReport(partnerId: String, dateRange: DateRange?): ReportResponse {
        // Only the report call differs from getBookBillsReport; the result type and converter are
        // the same.
        return fetchReport(dateRange, model.BookBillsReport::class.java, "Error in partner bills report",
            net.galrevo.booking.utilModule.ApiGenerator.objectIdAndTransactionTypeConverter) { billReport.reportApi.getPartnersBillReport(partnerId, it) }
    }

    /** One book's bills report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadBookBillsReport(bookId: String, dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in book bills report",
            { billReport.reportApi.getBooksBillReport(bookId, it) }) { billReport.downloadPdfApi.downloadBookBillsReport(it) }

    /** One partner's bills report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadPartnerBillsReport(partnerId: String, dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in partner bills report",
            { billReport.reportApi.getPartnersBillReport(partnerId, it) }) { billReport.downloadPdfApi.downloadPartnerBillsReport(it) }

    /**
     * Posts dateRange (null asks for all dates) as JSON through report and reads the answer as type
     * with gson; ErrorState with the failure's message, or failure, when the call fails.
     */
    private suspend fun <T> fetchReport(
        dateRange: DateRange?, type: Class<T>, failure: String, gson: Gson = Gson(),
        report: suspend (okhttp3.RequestBody) -> retrofit2.Response<okhttp3.ResponseBody>
    ): ReportResponse {
        // A null dateRange is sent as Any(), which Gson writes as an empty object. runCatching
        // turns thrown call errors into a failed result, but CancellationException is rethrown so
        // cancelling the coroutine still stops it instead of becoming an ErrorState.
        val answer = runCatching { report(Gson().toJson(dateRange ?: Any()).toRequestBody("application/json".toMediaType())) }
            .onFailure { if (it is kotlin.coroutines.cancellation.CancellationException) throw it }
        // The body is null when the call threw, answered with a non-2xx code, or had no body. For
        // example, an IOException("timeout") gives ErrorState("timeout"), while an HTTP 404 with
        // no exception gives ErrorState("Error in inventory report").
        val body = answer.getOrNull()?.takeIf { it.isSuccessful }?.body()?.string()
            ?: return ErrorState(answer.exceptionOrNull()?.message ?: failure)
        // Parsing happens outside runCatching, so a parse exception reaches the caller instead of
        // becoming an ErrorState.
        return SuccessState(gson.fromJson(body, type))
    }

    /** One book's partners report over dateRange as a PDF from the report server, saved in reportsDir. */
    suspend fun downloadBookPartnersReport(bookId: String, dateRange: DateRange?, reportsDir: File, fileNameFallback: String): ActionResult<File> =
        reportPdf(pdfCreatorRemoteDataSource, reportsDir, fileNameFallback, dateRange ?: Any(), "Error in book partners report",
            { partnerReport.reportApi.getBookPartnersReport(bookId, it) }) { partnerReport.downloadPdfApi.downloadBookPartnersReport(it) }

    /**
     * Builds a shared invoice PDF: load the invoice, extend its JSON with request fields and the
     * user profile, then have the PDF creator write it to invoiceReportRequest.file.
     */
    suspend fun downloadSharedInvoicePdf(invoiceReportRequest: InvoiceReportBody,showCardInfo:Boolean): ActionResult<*> {

        // Both ids go to the shared-invoice call as hex strings, unlike downloadAnInvoicePDF2,
        // which passes them unchanged.
        val invoiceResult = remoteDataSource.getSharedInvoice(
            invoiceReportRequest.invoiceId.toHexString(),
            invoiceReportRequest.partnerId.toHexString()
        )
        // Only a PictureDownloadError result carries the invoice; any other result returns a
        // NETWORK ErrorResult with that result's message and json, or the default message.
        if (invoiceResult !is PictureDownloadError) return ErrorResult(
            null,
            invoiceResult.message ?: "Error in get invoice for report from server",
            invoiceResult.json,
            NETWORK
        )
        val sharedBill = invoiceResult.data

        // A missing invoice gives a DATABASE error. Otherwise the bill is serialized with Gson and
        // parsed back so keys can be added to it.
        val invoiceJson = sharedBill?.let { Gson().toJson(sharedBill) } ?: return ErrorResult(
            null,
            "get invoice returned nothing!", null,
            DATABASE
        )

        // asJsonObject requires the serialized bill to be a JSON object.
        val invoiceReportJsonObject = JsonParser.parseString(invoiceJson).asJsonObject

        // addProperty replaces any key of the same name, so the request's currency overrides a
        // currency field already in the invoice.
        invoiceReportJsonObject.addProperty("currency", invoiceReportRequest.bookCurrencyId)

        // runningBalance is added as a JSON primitive from the request.
        invoiceReportJsonObject.add(
            "runningBalance",JsonPrimitive(invoiceReportRequest.runningBalance)
        )

        // createdBy is the whole creator object as a JSON tree.
        invoiceReportJsonObject.add(
            "createdBy",
            Gson().toJsonTree(invoiceReportRequest.creator)
        )

        // A null description is sent as an empty string, so "describe" is always present.
        invoiceReportJsonObject.addProperty(
            "describe",
            invoiceReportRequest.description ?: ""
        )

        // Any date from the invoice is overwritten with an empty string; downloadAnInvoicePDF2
        // keeps the invoice's own date.
        invoiceReportJsonObject.addProperty("date", "")


        // collect suspends until the profile flow completes, so the PDF request waits for that.
        // Every PictureDownloadError emission re-adds "user", and the last one wins. Other results
        // add nothing, and then the request has no "user" key.
        apiRepository.getUserProfile().collect { profileResult ->
            when (profileResult) {
                is PictureDownloadError -> {


                    if (showCardInfo) {
                        // The card owner, card number and IBAN come from the request's creator; blank
                        // values become null, and an IBAN of "IR" alone too.
                        val userProfile: UserProfile? =
                            (profileResult.data as UserProfile?)?.copy(
                                cardOwner = invoiceReportRequest.creator.cardOwner.let { if (it.isNullOrBlank()) null else it },
                                cardNumber = invoiceReportRequest.creator.cardNumber.let { if (it.isNullOrBlank()) null else it },
                                iban = invoiceReportRequest.creator.iban.let { if (it.isNullOrBlank() || it == "IR") null else it }
                            )
                        // A null profile becomes a JSON null for "user". Gson leaves null fields
                        // out by default, so cleared card fields are absent from the tree.
                        invoiceReportJsonObject.add("user", Gson().toJsonTree(userProfile))
                    }else{
                        // Hiding card info clears only the owner and number here; the profile's
                        // own IBAN stays in the output.
                        val userProfile: UserProfile? =
                            (profileResult.data as UserProfile?)?.copy(
                                cardOwner = null,
                                cardNumber = null
                            )
                        invoiceReportJsonObject.add("user", Gson().toJsonTree(userProfile))
                    }

                }

                is JsonPayload, is DefaultPlaceholder  -> {}
            }

        }



        // The body is built after collect returns, so it contains "user" whenever a profile
        // arrived.
        val invoiceReportRequestBody = invoiceReportJsonObject.toString()
            .toRequestBody("application/json".toMediaType())
        // file and fileName are passed through so the PDF creator can write the PDF there.
        val reportResult = pdfCreatorRemoteDataSource.downloadSharedInvoiceReport(
            invoiceReportRequestBody,
            invoiceReportRequest.file,
            invoiceReportRequest.fileName
        )
        // As with the invoice fetch, only PictureDownloadError counts as a completed download.
        return if (reportResult is PictureDownloadError) {
            if (reportResult.data != null) {
                // SuccessResult wraps whatever data the download returned.
                SuccessResult(reportResult.data)
            }else ErrorResult(
                    null,
                    "download invoice returned nothing!", null,
                    DATABASE
                )
        }else{
            // Any other download result becomes a NETWORK error with its message and json, or the
            // default message.
            ErrorResult(
                null,
                reportResult.message ?: "Error in download Invoice for report from server",
                reportResult.json,
                NETWORK
            )
        }

    }

    /**
     * Works like downloadSharedInvoicePdf, but takes the invoice by raw ids from the bill
     * repository as a body string. It sends no "date" key, and hiding card info also clears
     * the IBAN.
     */
    suspend fun downloadAnInvoicePDF2(
        invoiceReportRequest: InvoiceReportBody,
        showCardInfo: Boolean
    ): ActionResult<*> {
        // The ids are passed as they are, not as hex strings.
        val bill = billInvoiceNoteRemoteDataSource.getAnInvoice(
            invoiceReportRequest.invoiceId, invoiceReportRequest.partnerId
        )
        // A non-PictureDownloadError result maps to a NETWORK ErrorResult, exactly as in the
        // shared invoice method.
        if (bill !is PictureDownloadError) return ErrorResult(
            null,
            bill.message ?: "Error in get invoice for report from server",
            bill.json,
            NETWORK
        )
        // The invoice data is read as a raw body string; a null body gives a DATABASE error.
        val invoiceJson = bill.data?.string() ?: return ErrorResult(
            null,
            "get invoice returned nothing!", null,
            DATABASE
        )

        // The body text is parsed directly, with no serialize-and-reparse step, so the invoice
        // JSON keeps the server's own field names.
        val invoiceReportJsonObject = JsonParser.parseString(invoiceJson).asJsonObject

        // The request's currency replaces any currency key in the server's JSON.
        invoiceReportJsonObject.addProperty("currency", invoiceReportRequest.bookCurrencyId)

        invoiceReportJsonObject.add("runningBalance",JsonPrimitive(invoiceReportRequest.runningBalance) )

        invoiceReportJsonObject.add(
            "createdBy",
            Gson().toJsonTree(invoiceReportRequest.creator)
        )

        invoiceReportJsonObject.addProperty(
            "describe",
            invoiceReportRequest.description ?: ""
        )

        // As above, collect waits for the flow to complete, and only the last PictureDownloadError
        // emission sets "user".
        apiRepository.getUserProfile().collect { profileResult ->
            when (profileResult) {
                is PictureDownloadError -> {


                    // Same field rules as the shared invoice: blank values become null, and
                    // an IBAN of "IR" alone also becomes null.
                    if (showCardInfo) {
                        // The request creator's card fields replace the profile's values before it
                        // is added to the JSON.
                        val userProfile: UserProfile? =
                            (profileResult.data as UserProfile?)?.copy(
                                cardOwner = invoiceReportRequest.creator.cardOwner.let { if (it.isNullOrBlank()) null else it },
                                cardNumber = invoiceReportRequest.creator.cardNumber.let { if (it.isNullOrBlank()) null else it },
                                iban = invoiceReportRequest.creator.iban.let { if (it.isNullOrBlank() || it == "IR") null else it }
                            )
                        invoiceReportJsonObject.add("user", Gson().toJsonTree(userProfile))
                    }else{
                        // Unlike the shared invoice, hiding card info also clears iban, so no card
                        // field reaches the PDF.
                        val userProfile: UserProfile? =
                            (profileResult.data as UserProfile?)?.copy(
                                cardOwner = null,
                                cardNumber = null,
                                iban = null
                            )
                        invoiceReportJsonObject.add("user", Gson().toJsonTree(userProfile))
                    }

                }

                is JsonPayload, is DefaultPlaceholder  -> {}
            }

        }



        // The body is built after collect returns, so it carries "user" whenever a profile
        // arrived.
        val invoiceReportRequestBody = invoiceReportJsonObject.toString()
            .toRequestBody("application/json".toMediaType())
        // This uses the PDF creator's downloadInvoiceReport2 endpoint with the same file and
        // fileName arguments.
        val reportResult = pdfCreatorRemoteDataSource.downloadInvoiceReport2(
            invoiceReportRequestBody,
            invoiceReportRequest.file,
            invoiceReportRequest.fileName
        )
        // Same outcome mapping as the shared invoice: a PictureDownloadError with data succeeds.
        return if (reportResult is PictureDownloadError) {
            if (reportResult.data != null) {
                // The returned data goes to the caller inside SuccessResult.
                SuccessResult(reportResult.data)
            }else ErrorResult(
                    null,
                    "download invoice returned nothing!", null,
                    DATABASE
                )
        }else{
            // Any other result is reported as a NETWORK failure with a fallback message.
            ErrorResult(
                null,
                reportResult.message ?: "Error in download Invoice for report from server",
                reportResult.json,
                NETWORK
            )
        }

    }
}
