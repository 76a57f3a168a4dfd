package net.galrevo.booking.ui.onboarding.viewmodel

import unnamed.ErrorResult
import unnamed.LoadingState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.formatAmount
import dagger.hilt.android.lifecycle.HiltViewModel
import json.JsonSerializer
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
import models.Unit
import models.InvoiceItem
import models.InvoiceItemInput
import net.galrevo.booking.entities.InvoiceReportBody
import models.NewItem
import net.galrevo.booking.repositories.ReportsRepository
import onboarding.OnboardingDocument
import org.bson.types.ObjectId as UniqueId
import unnamed.SuccessResult
import net.galrevo.booking.ui.viewModel.BaseViewModel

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

    val uniqueId = UniqueId()

    // ── doc delegation ────────────────────────────────────────────────────────
    val doc: OnboardingDocument = OnboardingDocument().apply {
        // Type, colour and partner name start empty until their setters run.
        docType = ""
        docColor = ""
        partnerName = ""
    }

    val docType: String get() = doc.docType
    val docColor: String get() = doc.docColor
    val partnerName: String get() = doc.partnerName
    val partnerNumber: String? get() = doc.partnerNumber
    val partnerId: String? get() = doc.partnerId
    var creditInRials: Long
        get() = doc.creditInRials
        set(value) { doc.creditInRials = value }
    /**
     * Whole tomans: integer division drops the last rial digit and the sign is removed, e.g.
     * -12345 rials shows as 1234.
     */
    val displayCreditInToman: String get() = (creditInRials / 10).absoluteValue.formatAmount()

    // ── LiveData ─────────────────────────────────────────────────────────────
    val responseCreateBill    = MutableLiveData<Any?>()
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
        // The stored credit is the caller's sum, not one worked out from these items.
        doc.invoiceItems = invoiceItems.map { NewItem(it.title, it.count, it.price, it.discount) }
        doc.creditInRials = sumInRials
    }

    /**
     * Trims spaces and control characters at both ends and strips commas, e.g. " 1,250 " becomes
     * 1250, saved as 12500 rials (or -12500 for the red colour). Throws NumberFormatException on
     * empty or non-digit input.
     */
    fun normalizeAndSavePrice(rawPrice: String) {
        var price = rawPrice
        while (price.isNotEmpty() && price[0] <= ' ') price = price.drop(1)
        while (price.isNotEmpty() && price[price.length - 1] <= ' ') price = price.dropLast(1)
        price = price.replace(",", "")
        var priceLong = price.toLong().absoluteValue
        // The sign comes only from the colour: typed minus signs are dropped first, and red makes
        // the amount negative.
        if (docColor == "bill_color_red") priceLong *= -1L
        doc.creditInRials = priceLong * 10L
        getTAG()
        doc.creditInRials   // read back after saving the price
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    suspend fun getBooks(): String? = bookRepository.getAllBooksAsync().firstOrNull()?.id?.toHexString()

    suspend fun getInvoiceItemsForPDF(billId: UniqueId): String? {
        val items = productRepository.getInvoiceItems(billId)
        // Amounts are stored with a sign, but the PDF gets absolute values only.
        val mapped = items.map { InvoiceItem.withAmount(it, it.amount.abs()) }
        return JsonSerializer().toJson(mapped)
    }

    suspend fun getListOfUnits(textString: String): List<Unit> {
        // Offline, failure and error all give an empty list, so callers cannot tell "no units"
        // from "not fetched".
        if (!apiRepository.isNetworkAvailable()) return arrayListOf()
        return when (val result = apiRepository.getUnitAi(textString)) {
            is SuccessResult      -> result.data ?: arrayListOf()
            is ErrorResult -> arrayListOf()
            is LoadingState   -> arrayListOf()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // ── Background jobs ───────────────────────────────────────────────────────

    fun createFirstBill(
        firstDescription: String?,
        userPhone: String?,
        source: String
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher and is cancelled when the ViewModel is cleared. The Job is
        // returned so callers can join or cancel it.
        createFirstBillTask(firstDescription, userPhone, source)
    }

    fun createFirstInvoice(): Job = viewModelScope.launch(Dispatchers.IO) {
        createFirstInvoiceTask()
    }

    fun downloadAnInvoiceReport(body: InvoiceReportBody): Job = viewModelScope.launch(Dispatchers.IO) {
        downloadAnInvoiceReportTask(body)
    }

    fun getErrorBuilder(): ErrorResponseHandlerBuilder = errorResponseHandlerBuilder
}
