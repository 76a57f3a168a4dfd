/*
 * Holds an onboarding draft (document type, colour, partner, amount and invoice rows) in one
 * OnboardingDocument and turns it into the user's first bill or invoice on the server. Screens
 * fill the draft through the setters, then start createFirstBill or createFirstInvoice. Each job
 * runs on the IO dispatcher, posts ReportLoading, then posts the repository result mapped to
 * SuccessState or ErrorState on its own LiveData. Both requests use uniqueId as localId and build
 * the new partner from the draft and the first book. Amounts are kept in rials and shown divided
 * by ten.
 */
package net.galrevo.booking.ui.onboarding.viewmodel

import unnamed.ErrorResult
import unnamed.DefaultPlaceholder
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.formatLong as formatAmount
import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.gson.Gson as JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.absoluteValue
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import unnamed.ProductRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.CategoryWithScoreResponse2 as Unit
import unnamed.InvoiceItem
import models.InvoiceItemInput
import net.galrevo.booking.entities.InvoiceReportBody
import net.galrevo.booking.repositories.ReportsRepository
import onboarding.OnboardingDocument
import org.bson.types.ObjectId as UniqueId
import unnamed.SuccessResult
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.general.changeTo98
import unnamed.BillWithBankTransaction
import unnamed.CreateBillRequestBody
import unnamed.CreateInvoiceRequestBody
import unnamed.ErrorState
import unnamed.NewInvoiceItemDto
import unnamed.NewPartnerBody2
import unnamed.ReportLoading
import unnamed.SuccessState
import unnamed.formatIsoDateTime
import java.time.LocalDateTime

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
    val appRepository: AppRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    private val productRepository: ProductRepository,
    private val bookRepository: BookRepository,
    val reportsRepository: ReportsRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    /**
     * Made once per view model, so every bill or invoice request from this instance carries the
     * same localId.
     */
    val uniqueId = UniqueId()

    // ── doc delegation ────────────────────────────────────────────────────────
    val doc: OnboardingDocument = OnboardingDocument().apply {
        // Type, colour and partner name start blank, so colour checks such as docColor ==
        // "bill_color_red" are false until setDocTypeAndColor runs.
        docType = ""
        docColor = ""
        partnerName = ""
    }

    /**
     * These getters read through to doc, so the view model keeps no second copy of the draft.
     */
    val docType: String get() = doc.docType
    val docColor: String get() = doc.docColor
    val partnerName: String get() = doc.partnerName
    val partnerNumber: String? get() = doc.partnerNumber
    val partnerId: String? get() = doc.partnerId
    /**
     * Signed: normalizeAndSavePrice stores a red bill's amount as negative, and
     * createFirstBillTask sends the value with its sign.
     */
    var creditInRials: Long
        get() = doc.creditInRials
        set(value) { doc.creditInRials = value }
    /**
     * Drops the sign and truncates. For example, -125005 rials becomes -12500 after dividing by
     * ten, then 12500 after absoluteValue, before formatting.
     */
    val displayCreditInToman: String get() = (creditInRials / 10).absoluteValue.formatAmount()

    // ── LiveData ─────────────────────────────────────────────────────────────
    val responseCreateBill    = MutableLiveData<Any?>()
    /**
     * Like responseCreateBill, this is typed Any? because ReportLoading, SuccessState and
     * ErrorState are all posted to it in turn.
     */
    val responseCreateInvoice = MutableLiveData<Any?>()
    val responseDownloadInvoice = MutableLiveData<Any?>()

    // ── Doc mutators ──────────────────────────────────────────────────────────

    fun setDocTypeAndColor(docType: String, docColor: String) {
        doc.docType  = docType
        doc.docColor = docColor
    }

    fun setPartnerName(name: String)        { doc.partnerName = name }
    fun setPartnerNumber(number: String)    { doc.partnerNumber = number }

    fun setInvoiceItems(invoiceItems: ArrayList<InvoiceItemInput>, sumInRials: Long) {
        // The stored credit is the caller's sum, not one worked out from these items. The rows are
        // copied: the screen keeps changing its own list.
        doc.invoiceItems = invoiceItems.toList()
        doc.creditInRials = sumInRials
    }

    fun normalizeAndSavePrice(rawPrice: String) {
        var price = rawPrice
        // These loops trim characters whose code is at or below a space, including tabs and
        // control characters, from both ends before the commas go. For example, " 1,250 " becomes
        // "1250".
        while (price.isNotEmpty() && price[0] <= ' ') price = price.drop(1)
        while (price.isNotEmpty() && price[price.length - 1] <= ' ') price = price.dropLast(1)
        price = price.replace(",", "")
        // toLong throws NumberFormatException if what is left is empty or not a whole number, such
        // as "12.5". In that case the stored credit stays as it was. The typed sign is always
        // discarded here.
        var priceLong = price.toLong().absoluteValue
        // Only bill_color_red makes the amount negative. Every other colour keeps it positive.
        if (docColor == "bill_color_red") priceLong *= -1L
        // The typed figure is multiplied by ten, so 1250 is stored as 12500 and
        // displayCreditInToman shows 1250 again.
        doc.creditInRials = priceLong * 10L
        getTAG()
        doc.creditInRials   // read back after saving the price
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    suspend fun getBooks(): String? = bookRepository.getAllBooksAsync().firstOrNull()?.bookId?.toHexString()

    suspend fun getInvoiceItemsForPDF(billId: UniqueId): String? {
        val items = productRepository.getInvoiceItems(billId)
        // Each quantity is made non-negative before Gson turns the list into a JSON string.
        val mapped = items.map { it.copy(amount = it.amount.abs()) }
        return JsonSerializer().toJson(mapped)
    }

    suspend fun getListOfUnits(textString: String): List<Unit> {
        // With no network, an empty list is returned and the server is not called.
        if (!apiRepository.isNetworkAvailable()) return arrayListOf()
        // Only a PictureDownloadError result yields rows, cast from its data, and null data gives
        // an empty list. Any result type not listed throws NoWhenBranchMatchedException.
        return when (val result = apiRepository.getUnitAi(textString)) {
            is PictureDownloadError -> (result.data as List<Unit>?) ?: arrayListOf()
            is JsonPayload -> arrayListOf()
            is DefaultPlaceholder -> arrayListOf()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // ── Background jobs ───────────────────────────────────────────────────────

    fun createFirstBill(
        firstDescription: String?,
        userPhone: String?,
        source: String
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The returned Job lets the caller cancel or wait for the request. It is also cancelled
        // with viewModelScope.
        createFirstBillTask(firstDescription, userPhone, source)
    }

    fun createFirstInvoice(): Job = viewModelScope.launch(Dispatchers.IO) {
        createFirstInvoiceTask()
    }

    fun downloadAnInvoiceReport(body: InvoiceReportBody): Job = viewModelScope.launch(Dispatchers.IO) {
        downloadAnInvoiceReportTask(body)
    }

    /**
     * BaseViewModel's errorBuilder is served by the injected builder.
     */
    override val errorBuilder: ErrorResponseHandlerBuilder get() = errorResponseHandlerBuilder

    /** True once an amount other than zero is saved. */
    fun checkIfEmptyCredit(): Boolean = creditInRials != 0L

    /**
     * The first bill: the typed amount to or from a new partner (name and number from the partner
     * screen) in the user's first book, sent with createEasyBill (POST /bills; Room takes the
     * reply's changes). Posts ReportLoading, then SuccessState with the saved bill or ErrorState.
     */
    private suspend fun createFirstBillTask(firstDescription: String?, userPhone: String?, source: String) {
        // postValue is used because this runs on an IO thread. The loading state is posted before
        // any network work.
        responseCreateBill.postValue(ReportLoading())
        // The credit goes as the signed rials string; for example, -12500 is sent as "-12500".
        val request = CreateBillRequestBody(
            partnerBody = newPartnerBody(),
            credit = creditInRials.toString(),
            describe = firstDescription,
            date = LocalDateTime.now().formatIsoDateTime(),
            account = null,
            localId = uniqueId.toHexString()
        )
        // A null phone appears as "null" inside the note text, because string templates print null
        // that way.
        responseCreateBill.postValue(billInvNoteRepository.createEasyBill(request, "{user:$userPhone}\n{From $source}").toState())
    }

    /** The first invoice: the kept rows as new products, the sum as credit, to the new partner. */
    private suspend fun createFirstInvoiceTask() {
        responseCreateInvoice.postValue(ReportLoading())
        // Every row goes in newItems with positions starting at 1, and invoiceItems stays empty.
        // For example, 12500 with invoice_color_red sends "-12500", and any other colour sends
        // "12500".
        val request = CreateInvoiceRequestBody(
            partnerBody = newPartnerBody(),
            // A sale (red) is owed by the partner, so its total goes negative, as the app's invoice
            // form sends a SALE; a purchase (green) stays positive.
            credit = (if (docColor == "invoice_color_red") -creditInRials.absoluteValue else creditInRials.absoluteValue).toString(),
            paid = "0",
            describe = null,
            date = LocalDateTime.now().formatIsoDateTime(),
            photos = listOf(),
            localId = uniqueId.toHexString(),
            invoiceItems = listOf(),
            newItems = doc.invoiceItems.mapIndexed { i, it -> NewInvoiceItemDto(it.name, it.unit, it.amount, it.unitPrice, i + 1, 0L, null) },
            tax = 0L,
            additionalCost = 0L,
            additionalCostLabel = null,
            account = null,
            cheque = null
        )
        // toState turns the repository result into the state posted for the screen.
        responseCreateInvoice.postValue(billInvNoteRepository.createEasyInvoice(request).toState())
    }

    /**
     * The created invoice's PDF, asked of the report server as downloadAnInvoiceReport asks it
     * (states on responseDownloadInvoice), with the partner's running balance from Room.
     */
    fun downloadDocument(context: Context, invoice: BillWithBankTransaction): Job = viewModelScope.launch(Dispatchers.IO) {
        // The balance is looked up by the partner id's hex string before the report body is built.
        val balance = billInvNoteRepository.getPartnerBalance(invoice.partnerId.toHexString())
        // This reuses the same task as downloadAnInvoiceReport, so both paths report on
        // responseDownloadInvoice.
        downloadAnInvoiceReportTask(InvoiceReportBody.getInvoiceReportBody(context, invoice.partnerId, invoice.billId, balance))
    }

    private suspend fun downloadAnInvoiceReportTask(body: InvoiceReportBody) {
        responseDownloadInvoice.postValue(ReportLoading())
        responseDownloadInvoice.postValue(reportsRepository.downloadAnInvoicePDF2(body, true).toState())
    }

    /**
     * bookId is the first book from getAllBooksAsync, or null when there are none. An empty number
     * is sent as null rather than passed to changeTo98.
     */
    private suspend fun newPartnerBody() = NewPartnerBody2(
        bookId = getBooks(),
        name = partnerName,
        phoneNumber = partnerNumber?.takeUnless { it.isEmpty() }?.changeTo98()
    )

    /**
     * Any result that is neither success nor error maps to ReportLoading, so the observer keeps
     * showing loading.
     */
    private fun unnamed.ActionResult<*>.toState(): Any = when (this) {
        is SuccessResult<*> -> SuccessState(data)
        is ErrorResult -> ErrorState(message, source)
        else -> ReportLoading()
    }
}
