package net.galrevo.booking.ui.viewModel

import unnamed.formatIsoDateTime

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.CommonUtils2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.galrevo.booking.entities.Bill
import models.Book
import models.CardBankBody
import models.EasyInvoiceRequest
import models.InvoiceItem
import models.InvoiceItemRequest
import net.galrevo.booking.entities.InvoiceReportBody
import models.NewItem
import models.NewPartner
import models.Partner3
import models.Product2
import models.Unit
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
     * Sent with every create and update request. It stays the same until resetUniqueId runs, so
     * repeated calls carry the same id.
     */
    var uniqueId: UniqueId = UniqueId()
    var invoiceColor: String = "invoice_color_green"
    val creditInRialsMutable: MutableLiveData<Long> = MutableLiveData(0L)
    /**
     * Starts at the current clock time and is later adjusted by the date and time pickers. Create
     * and update both read it for the bill date.
     */
    val createdAtLocalDateTime = MutableStateFlow(CommonUtils2.fromEpochMillis(System.currentTimeMillis()))
    val responseDownloadInvoice = MutableLiveData<Any?>()

    override val _responsePutPreSignedUrl = MutableLiveData<Any?>()
    override val responseUploadPicture = MutableLiveData<Any?>()
    override val responseDownloadPicture = MutableLiveData<Any?>()
    override val responseGetPreSignedUrl = MutableLiveData<Any?>()
    var photo: MutableLiveData<Any?> = MutableLiveData()
    val responseCreateInvoice = MutableLiveData<Any?>()
    override var updateSubscriptionCompletion: MutableLiveData<String> = MutableLiveData("")

    // Tracks which bill fields changed; price, bank account and transfer type are not tracked
    val changeLog: HashMap<BillChangeField, Boolean> = BillChangeField.values().filter {
        it != BillChangeField.PRICE && it != BillChangeField.BANK_ACCOUNT && it != BillChangeField.TRANSFER_TYPE
    }.associateWith { false } as HashMap<BillChangeField, Boolean>
    val saveChangesFlag = MutableLiveData(false)
    val responseUpdateInvoice = MutableLiveData<ReportResponse>()
    val updatedInvoice = MutableLiveData<Bill?>()
    val invoiceItems = MutableLiveData<List<InvoiceItem>>()

    fun createInvoice(
        partnerId: UniqueId?, newPartner: NewPartner?, credit: String, description: String,
        invoiceItems: List<InvoiceItemRequest>, newItems: List<NewItem>,
    ) = viewModelScope.launch(Dispatchers.IO) {
        p_2.p(responseCreateInvoice)
        responseCreateInvoice.postValue(
            billInvNoteRepository.createEasyInvoice(
                EasyInvoiceRequest(
                    id = partnerId,
                    newPartner = newPartner,
                    amountInRials = credit,
                    description = if (description.isNullOrEmpty()) null else description,
                    billDate = createdAtLocalDateTime.value.formatIsoDateTime(),
                    imagePath = photo.value as String?,
                    uniqueId = this@ViewModelInvoice.uniqueId,
                    invoiceItems = invoiceItems,
                    newItems = newItems
                ).also { Log.e(TAG, it.toString()) }
            )
        )
    }

    suspend fun getPartnerBalanceAfterBillCreation(partnerId: String) =
        partnerRepository.getPartnerBalance(partnerId)

    fun fetchItems(billId: UniqueId) = viewModelScope.launch(Dispatchers.IO) {
        val items = productRepository.getInvoiceItems(billId)
        Log.e(TAG, "items = ${items.size}")
        // Quantities are shown as absolute values whatever sign is stored, so -3 becomes 3.
        invoiceItems.postValue(items.map { it.copy(quantity = it.quantity.abs()) })
    }

    suspend fun getSavedInvoiceList(billId: UniqueId) = productRepository.getInvoiceItems(billId)
    suspend fun getPartnerWithBookFromDB(partnerId: String) =
        partnerRepository.getPartnerWithBook(partnerId)

    fun getPreSignedUrl(photoObjectName: String?) =
        viewModelScope.launch(Dispatchers.IO) { getPreSignedUrlTask(this@ViewModelInvoice, photoObjectName) }

    suspend fun fetchPhotoFileFromInternalStorage(file: File): File =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)


    fun updateInvoice(
        partnerId: UniqueId?, newPartner: NewPartner?, credit: String, description: String,
        invoiceItems: List<InvoiceItemRequest>, newItems: List<NewItem>
    ) = viewModelScope.launch(Dispatchers.IO) {
        val req = EasyInvoiceRequest(
            id = partnerId,
            newPartner = newPartner,
            amountInRials = credit,
            description = if (description.isNullOrEmpty()) null else description,
            billDate = createdAtLocalDateTime.value.formatIsoDateTime(),
            imagePath = photo.value as String?,
            uniqueId = this@ViewModelInvoice.uniqueId,
            invoiceItems = invoiceItems,
            newItems = newItems
        ).also { Log.e(TAG, it.toString()) }
        p_2.p(responseUpdateInvoice)
        responseUpdateInvoice.postValue(
            billInvNoteRepository.updateEasyInvoice(updatedInvoice.value?.id.toString(), req)
                .also {
                    // The subscription is refreshed only after a successful update, and it is
                    // tagged with the response name.
                    if (it is SuccessState) {
                        updateSubscription("responseUpdateInvoice")
                    }
                }
        )
    }

    fun uploadPictureToServer(url: String, file: File) =
        viewModelScope.launch(Dispatchers.IO) { uploadPictureTask(this@ViewModelInvoice, url, file) }

    fun getSubscription(tag: String) =
        viewModelScope.launch(Dispatchers.IO) { getSubscriptionTask(this@ViewModelInvoice, tag) }

    fun downloadAnInvoiceReport(body: InvoiceReportBody) = viewModelScope.launch(Dispatchers.IO) {
        downloadInvoiceReportTask(
            this@ViewModelInvoice,
            body
        )
    }

    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?) =
        viewModelScope.launch(Dispatchers.IO) { downloadFileTask(this@ViewModelInvoice, preSignedUrl) }

    fun fetchPutPreSignedUrl() = viewModelScope.launch(Dispatchers.IO) { fetchPutPreSignedUrlTask(this@ViewModelInvoice) }

    fun updateSubscription(from: String = TAG) =
        viewModelScope.launch(Dispatchers.IO) { updateSubscriptionTask(this@ViewModelInvoice, from) }

    fun resetUniqueId() {
        uniqueId = UniqueId().also { Log.e(TAG, "unique id reset: $it") }
    }

    fun setInvoiceTimeFromPicker(hour: Int, minute: Int) {
        // Replaces hour and minute only. Date, seconds and nanoseconds are kept. The update is
        // atomic on the flow.
        createdAtLocalDateTime.update { value ->
            value.withHour(hour).withMinute(minute)
        }
    }

    fun setInvoiceDateFromPicker(localDateTime: LocalDateTime) {
        // Only the date part changes and the time of day is kept. Year, month and day are set in
        // that order, and each step clamps an invalid day. Example: Jan 31 with a picked Feb 15
        // 2024 goes to Jan 31 2024, then Feb 29, then Feb 15.
        createdAtLocalDateTime.update { value ->
            value.withYear(localDateTime.year)
                .withMonth(localDateTime.monthValue)
                .withDayOfMonth(localDateTime.dayOfMonth)
        }
    }

    suspend fun getInitialPartners(): List<Partner3> {
        // First page only: five partners from offset 0.
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            searchPartnerName = null,
            loadingPageSize = "5",
            offset = "0",
            from = "[$TAG]getFilteredPartners"
        )
        return partnerRepository.localDataSource.getPartnersByQuery(query)
    }

    suspend fun getFilteredPartners(searchText: String): List<Partner3> {
        // Matches the search text against the book name. The partner name filter stays null and no
        // page size is given.
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            searchPartnerName = null,
            searchBookName = searchText,
            from = "[$TAG]getFilteredPartners"
        )
        return partnerRepository.localDataSource.getPartnersByQuery(query)
    }

    suspend fun getInitialProducts(): List<Product2> {
        // First page only: five products from offset 0.
        val query = RoomProductsQueryBuilder().buildQueryFast(null, null, TAG, "5", "0")
        return productRepository.getProducts(query)
    }

    suspend fun getFilteredProducts(searchText: String): List<Product2> {
        // No page size or offset is passed, so the builder's defaults apply.
        val query = RoomProductsQueryBuilder().buildQueryFast(null, searchText, TAG)
        return productRepository.getProducts(query)
    }

    suspend fun getProductLastPrice(productId: UniqueId) = productRepository.getProductLastPrice(productId)

    suspend fun upsertCardBank(body: CardBankBody): ActionResult<*> {
        val response = apiRepository.updateProfile(body)
        // Card number and owner name are cached only on success with non-null data, and both are
        // overwritten. The response is returned unchanged in every case.
        if (response is SuccessResult) {
            response.data?.let { cardInfo ->
                SharedPreferencesSettingFile.cardNumber = cardInfo.cardNumber
                SharedPreferencesSettingFile.cardOwnerName = cardInfo.cardOwnerName
                Log.e(TAG, "card info updated")
            }
        }
        return response
    }

    suspend fun getListOfUnits(textString: String): List<Unit> {
        // No request is made while offline. Offline, error, failure and null data all give an
        // empty list.
        if (!apiRepository.isNetworkAvailable()) return arrayListOf()
        return apiRepository.getUnitAi(textString).let {
            when (it) {
                is LoadingState -> {
                    arrayListOf()
                }

                is ErrorResult -> {
                    arrayListOf()

                }

                is SuccessResult -> {
                    it.data?.let { it2 ->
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
        // Bills are sorted by date ascending and summed in order. sortedWith is stable, so bills
        // sharing a date keep their loaded order. Example: amounts 100, -40, 25 with the target
        // second gives 60. If the target id is null or not found, the total of all bills is
        // returned.
        return withContext(Dispatchers.IO) {
            val bills = billInvNoteRepository.loadBillsAsync(partnerId)
            // Sort bills by date
            val sortedBills = bills.sortedWith(compareBy { it.date })

            // Calculate running balance up to and including the specified bill
            var runningBalance = 0L

            for (bill in sortedBills) {
                // Apply the bill's amount to running balance
                runningBalance += bill.amount

                // If this is our target invoice, return the balance after it
                if (currentBillId == bill.id.value) {
                    return@withContext runningBalance
                }
                // Stops the loop with a CancellationException once the calling coroutine is
                // cancelled, so a long history is not summed for nothing.
                if (!isActive) ensureActive()
            }

            // If target invoice wasn't found, return the final balance
            return@withContext runningBalance
        }
    }
    suspend fun sendSmsRequest(billId: String): ReportResponse {
        return billInvNoteRepository.sendSmsRequest(billId)
    }

    /**
     * Get partner's bills balance up to the given date
     *
     * @param partnerId The partner ID
     * @param toDate The date up to which the balance is computed
     */
    suspend fun updatePartnerBalance(partnerId: String, toDate: String): Long? {
        return billInvNoteRepository.getPartnerBillsBalance(partnerId, toDate)
    }

    /**
     * Returns null without querying when no active book key is stored.
     */
    suspend fun getActiveBook(): Book? = bookRepository.loadABookAsync(SharedPreferencesSettingFile.activeBookKey ?: return null)
}
