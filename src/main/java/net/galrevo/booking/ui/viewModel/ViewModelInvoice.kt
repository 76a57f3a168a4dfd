/*
 * Backs an invoice create and edit screen: it holds the draft invoice's state and turns it into
 * requests to the bill repository, posting a loading value and then the final result into LiveData
 * fields the UI observes. createInvoice and updateInvoice build the same request from
 * createdAtLocalDateTime, photo and uniqueId, so the pickers and the photo must be set before
 * either is called; updateInvoice also needs updatedInvoice to be set, because it reads the bill
 * id from it. Other methods are thin suspend lookups for partners, products, units and balances,
 * several of them querying the local Room database, plus a running-balance sum over a partner's
 * bills. Work that returns a Job runs in viewModelScope on Dispatchers.IO and reports back only
 * through postValue.
 */
package net.galrevo.booking.ui.viewModel

import unnamed.formatIsoDateTime

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.toLocalDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import net.galrevo.booking.entities.Bill
import unnamed.BookDto as Book
import unnamed.ProfileParameter2 as CardBankBody
import unnamed.InvoiceItem
import net.galrevo.booking.entities.InvoiceReportBody
import unnamed.NewInvoiceItemDto
import unnamed.CreatePartnerBody
import unnamed.UserProfile
import model.SelectablePartner
import unnamed.ProductForProductAdapter as Product2
import unnamed.CategoryWithScoreResponse2 as Unit
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import unnamed.ProductRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.BillChangeField
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.PartnerRepository
import net.galrevo.booking.repositories.ReportsRepository
import org.bson.types.ObjectId as UniqueId
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.SuccessResult
import unnamed.ReportLoading

/**
 * Hilt injects every repository, and errorBuilder hands the injected handler to BaseViewModel.
 */
@HiltViewModel
class ViewModelInvoice @Inject constructor(
    val apiRepository: ApiRepository,
    private val appRepository: AppRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    private val productRepository: ProductRepository,
    private val bookRepository: BookRepository,
    private val partnerRepository: PartnerRepository,
    val reportsRepository: ReportsRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) :
    BaseViewModel() {
    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder
    /**
     * Sent as uniqueId in every create and update request; resetUniqueId replaces it with a new
     * ObjectId.
     */
    var uniqueId: UniqueId = UniqueId()
    var invoiceColor: String = "invoice_color_green"
    val creditInRialsMutable: MutableLiveData<Long> = MutableLiveData(0L)
    /**
     * Starts at the current time; the two picker setters change its date and time parts
     * separately, and both requests send it through formatIsoDateTime as billDate.
     */
    val createdAtLocalDateTime = MutableStateFlow(System.currentTimeMillis().toLocalDateTime())
    val responseDownloadInvoice = MutableLiveData<Any?>()

    val _responsePutPreSignedUrl = MutableLiveData<Any?>()
    val responseUploadPicture = MutableLiveData<Any?>()
    val responseDownloadPicture = MutableLiveData<Any?>()
    val responseGetPreSignedUrl = MutableLiveData<Any?>()
    /**
     * Its value is cast to String? and sent as imagePath, so it must hold a path string or null
     * when a request is built.
     */
    var photo: MutableLiveData<Any?> = MutableLiveData()
    val responseCreateInvoice = MutableLiveData<Any?>()
    var updateSubscriptionCompletion: MutableLiveData<String> = MutableLiveData("")

    // Tracks which bill fields changed; price, bank account and transfer type are not tracked
    val changeLog: HashMap<BillChangeField, Boolean> = BillChangeField.values().filter {
        // Every field that is kept starts as false; the cast to HashMap holds because
        // associateWith builds a LinkedHashMap.
        it != BillChangeField.PRICE && it != BillChangeField.BANK_ACCOUNT && it != BillChangeField.TRANSFER_TYPE
    }.associateWith { false } as HashMap<BillChangeField, Boolean>
    val saveChangesFlag = MutableLiveData(false)
    val responseUpdateInvoice = MutableLiveData<ReportResponse>()
    val updatedInvoice = MutableLiveData<Bill?>()
    val invoiceItems = MutableLiveData<List<InvoiceItem>>()

    fun createInvoice(
        partnerCloudId: UniqueId?, newPartner: CreatePartnerBody?, totalPrice: String, description: String,
        items: List<InvoiceItem>, newItems: List<NewInvoiceItemDto>,
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Loading is posted before the blocking repository call. Because postValue keeps only the
        // latest pending value, an observer may see only the final result if both posts happen
        // before the main thread runs.
        responseCreateInvoice.postValue(ReportLoading())
        // An empty description is sent as null, and the full request is logged before it is sent.
        responseCreateInvoice.postValue(
            billInvNoteRepository.createEasyInvoice(
                easyInvoiceRequest(
                    partnerId = partnerCloudId,
                    newPartner = newPartner,
                    amountInRials = totalPrice,
                    description = if (description.isNullOrEmpty()) null else description,
                    billDate = createdAtLocalDateTime.value.formatIsoDateTime(),
                    imagePath = photo.value as String?,
                    uniqueId = this@ViewModelInvoice.uniqueId,
                    invoiceItems = items,
                    newItems = newItems
                ).also { Log.e(TAG, it.toString()) }
            ).toReportResponse()
        )
    }

    suspend fun getPartnerBalanceAfterBillCreation(partnerId: String) =
        partnerRepository.getPartnerBalance(partnerId)

    /**
     * Amounts are made non-negative before posting, so an item stored with amount -3 is shown as
     * 3.
     */
    fun fetchItems(billId: UniqueId) = viewModelScope.launch(Dispatchers.IO) {
        val items = productRepository.getInvoiceItems(billId)
        Log.e(TAG, "items = ${items.size}")
        invoiceItems.postValue(items.map { it.copy(amount = it.amount.abs()) })
    }

    /**
     * Returns the stored items unchanged, without the abs() applied in fetchItems.
     */
    suspend fun getSavedInvoiceList(billId: UniqueId) = productRepository.getInvoiceItems(billId)
    suspend fun getPartnerWithBookFromDB(partnerId: String) =
        partnerRepository.getPartnerWithBook(partnerId)

    /**
     * The repository posts its result into responseGetPreSignedUrl; the upload and download
     * methods below follow the same pattern with their own LiveData.
     */
    fun getPreSignedUrl(photoObjectName: String?) =
        viewModelScope.launch(Dispatchers.IO) { apiRepository.postPreSignedUrl(responseGetPreSignedUrl, photoObjectName) }

    suspend fun fetchPhotoFileFromInternalStorage(file: File): Result<File> =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)


    fun updateInvoice(
        partnerCloudId: UniqueId?, newPartner: CreatePartnerBody?, totalPrice: String, description: String,
        items: List<InvoiceItem>, newItems: List<NewInvoiceItemDto>
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Unlike createInvoice, the request is built before loading is posted.
        val req = easyInvoiceRequest(
            partnerId = partnerCloudId,
            newPartner = newPartner,
            amountInRials = totalPrice,
            description = if (description.isNullOrEmpty()) null else description,
            billDate = createdAtLocalDateTime.value.formatIsoDateTime(),
            imagePath = photo.value as String?,
            uniqueId = this@ViewModelInvoice.uniqueId,
            invoiceItems = items,
            newItems = newItems
        ).also { Log.e(TAG, it.toString()) }
        responseUpdateInvoice.postValue(ReportLoading())
        responseUpdateInvoice.postValue(
            billInvNoteRepository.updateEasyInvoice(updatedInvoice.value?.billId.toString(), req).toReportResponse()
                .also {
                    // Only a success state triggers the subscription refresh, and it passes this
                    // tag as its source.
                    if (it is SuccessState<*>) {
                        updateSubscription("responseUpdateInvoice")
                    }
                }
        )
    }

    fun uploadPictureToServer(url: String, file: File) =
        viewModelScope.launch(Dispatchers.IO) { apiRepository.postUpload(responseUploadPicture, url, file) }

    fun getSubscription(tag: String) =
        viewModelScope.launch(Dispatchers.IO) { getSubscriptionTask(this@ViewModelInvoice, tag) }

    fun downloadAnInvoiceReport(body: InvoiceReportBody) = viewModelScope.launch(Dispatchers.IO) {
        downloadInvoiceReportTask(
            this@ViewModelInvoice,
            body
        )
    }

    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?) =
        viewModelScope.launch(Dispatchers.IO) { apiRepository.postAttachmentFile(responseDownloadPicture, preSignedUrl) }

    /**
     * The result arrives in _responsePutPreSignedUrl, which is public despite its name.
     */
    fun fetchPutPreSignedUrl() = viewModelScope.launch(Dispatchers.IO) { billInvNoteRepository.postPutPreSignedUrl(_responsePutPreSignedUrl) }

    /**
     * When no source is given, the class TAG is passed to updateSubscriptionTask.
     */
    fun updateSubscription(from: String = TAG) =
        viewModelScope.launch(Dispatchers.IO) { updateSubscriptionTask(this@ViewModelInvoice, from) }

    fun resetUniqueId() {
        uniqueId = UniqueId().also { Log.e(TAG, "unique id reset: $it") }
    }

    /**
     * Only hour and minute change; the date, seconds and nanoseconds are kept. withHour rejects
     * values outside 0–23 with a DateTimeException.
     */
    fun setInvoiceTimeFromPicker(hour: Int, minute: Int) {
        createdAtLocalDateTime.update { value ->
            value.withHour(hour).withMinute(minute)
        }
    }

    /**
     * Year, month and day are set in that order. A step may clamp the day, for example a current
     * day of 31 when the picked month has 30 days. The final withDayOfMonth still sets the picked
     * day, and that day is valid because it comes from a real date.
     */
    fun setInvoiceDateFromPicker(localDateTime: LocalDateTime) {
        createdAtLocalDateTime.update { value ->
            value.withYear(localDateTime.year)
                .withMonth(localDateTime.monthValue)
                .withDayOfMonth(localDateTime.dayOfMonth)
        }
    }

    /**
     * Takes only the first emission of the Flow, so the result is a one-time snapshot of up to
     * five partners, not a live list.
     */
    suspend fun getInitialPartners(): List<SelectablePartner> {
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            filterAndSortState = null,
            limit = "5",
            offset = "0",
            from = "[$TAG]getFilteredPartners"
        )
        return appRepository.db.partnerDao().observePartnerBills(query).first().map(::SelectablePartner)
    }

    /**
     * No limit or offset is passed, so the builder's defaults apply to the search.
     */
    suspend fun getFilteredPartners(searchText: String): List<SelectablePartner> {
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            filterAndSortState = null,
            searchText = searchText,
            from = "[$TAG]getFilteredPartners"
        )
        return appRepository.db.partnerDao().observePartnerBills(query).first().map(::SelectablePartner)
    }

    /**
     * The first five products at offset 0, with no search text.
     */
    suspend fun getInitialProducts(): List<Product2> {
        val query = RoomProductsQueryBuilder().buildQueryFast(null, null, from = TAG, limit = "5", offset = "0")
        return productRepository.getProducts(query)
    }

    suspend fun getFilteredProducts(searchText: String): List<Product2> {
        val query = RoomProductsQueryBuilder().buildQueryFast(null, searchText, from = TAG)
        return productRepository.getProducts(query)
    }

    /**
     * The product id is passed to the query as its hex string.
     */
    suspend fun getProductLastPrice(productId: UniqueId) =
        productRepository.localSource.getProductLastPrice(RoomProductsQueryBuilder().buildLastPriceQuery(productId.toHexString()))

    /**
     * When the call succeeds with a non-null profile, the card number and owner are saved to
     * shared preferences. The response is returned either way.
     */
    suspend fun upsertCardBank(body: CardBankBody): ActionResult<*> {
        val response = apiRepository.updateProfile(body).toAction()
        if (response is SuccessResult<*>) {
            (response.data as UserProfile?)?.let { cardInfo ->
                SharedPreferencesSettingFile.setCardNumber(cardInfo.cardNumber)
                SharedPreferencesSettingFile.setCardOwnerName(cardInfo.cardOwner)
                Log.e(TAG, "card info updated")
            }
        }
        return response
    }

    /**
     * Here Unit is the import alias for CategoryWithScoreResponse2, not Kotlin's Unit. The method
     * returns an empty list when offline, while loading, on error, or when a success carries null
     * data.
     */
    suspend fun getListOfUnits(textString: String): List<Unit> {
        if (!apiRepository.isNetworkAvailable()) return arrayListOf()
        return apiRepository.getUnitAi(textString).toAction().let {
            when (it) {
                is LoadingState -> {
                    arrayListOf()
                }

                is ErrorResult -> {
                    arrayListOf()

                }

                is SuccessResult<*> -> {
                    (it.data as List<Unit>?)?.let { it2 ->
                        it2
                    } ?: arrayListOf()
                }
            }
        }
    }

    /**
     * Calculate running balance for a specific invoice in a partner's history
     *
     * @param currentBillId The current invoice ID to calculate balance for
     * @param partnerId The partner ID to get bills for
     * @return Running balance for the specified invoice
     */
    suspend fun calculateRunningBalanceForInvoice(
        currentBillId: String?, partnerId: String?
    ): Long {
        // The result is the sum of credit over the bills sorted by createdAt, up to and including
        // the target. For example, credits 100, -40 and 25 with the target second give 60. A null
        // or unmatched currentBillId gives the total of all bills, 85.
        return withContext(Dispatchers.IO) {
            // All the partner's bills: every ISO date lies between "" and "9999".
            val bills = billInvNoteRepository.getPartnerBillsBetween(partnerId.orEmpty(), "", "9999")
            // Sort bills by date
            val sortedBills = bills.sortedWith(compareBy { it.createdAt })

            // Calculate running balance up to and including the specified bill
            var runningBalance = 0L

            // sortedWith is stable, so bills with equal createdAt stay in the order the repository
            // returned them.
            for (bill in sortedBills) {
                // Apply the bill's amount to running balance
                runningBalance += bill.credit

                // If this is our target invoice, return the balance after it
                if (currentBillId == bill.billId.toHexString()) {
                    return@withContext runningBalance
                }
                // ensureActive throws CancellationException once the caller is cancelled, which
                // stops the loop early.
                if (!isActive) ensureActive()
            }

            // If target invoice wasn't found, return the final balance
            return@withContext runningBalance
        }
    }
    /**
     * The repository result is converted to a ReportResponse.
     */
    suspend fun sendSmsRequest(billId: String): ReportResponse {
        return billInvNoteRepository.sendSmsRequest(billId).toReportResponse()
    }

    /**
     * Get partner's bills balance up to the given date
     *
     * @param partnerId The partner ID
     * @param toDate The date up to which the balance is computed
     */
    suspend fun updatePartnerBalance(partnerId: String, toDate: String): Long? {
        // Only reads the balance up to toDate and stores nothing; the result may be null.
        return billInvNoteRepository.getPartnerBillsBalance(partnerId, toDate)
    }

    /**
     * Returns null without calling the repository when no active book key is stored.
     */
    suspend fun getActiveBook(): Book? = bookRepository.loadABookAsync(SharedPreferencesSettingFile.getActiveBookKey() ?: return null)
}
