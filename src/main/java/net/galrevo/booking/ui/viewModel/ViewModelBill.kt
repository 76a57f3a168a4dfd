/*
 * A Hilt view model that holds the state of a bill form and sends it to the server through the
 * repositories. Form state lives in plain fields and flows: the signed amount in creditInRials,
 * the date and time in createdAtLocalDateTime, the photo, billColor and a local id. createBill
 * reads that state when its coroutine runs and posts a loading value, then the result, to
 * responseCreateBill. Editing goes through modifiedBill, which normalizeAndSavePrice keeps in step
 * and updateBill sends. The photo steps (put URL, upload, get URL, download) each post into their
 * own LiveData, while the partner, bank account and book lookups are suspend calls that return
 * their result directly.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import net.galrevo.booking.repositories.BankAccountRepository
import unnamed.PartnerRepository
import unnamed.PartnerWithBook2
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import net.galrevo.booking.entities.Bill
import unnamed.AccountIdDto
import unnamed.ActionResult
import unnamed.BankAccountQueries
import unnamed.BankAccountsUiState
import unnamed.BankAccountWithBalance
import unnamed.BankSmsEntity
import unnamed.BookDto
import unnamed.CreateBankAccountBody
import unnamed.CreateBillRequestBody
import unnamed.CreatePartnerBody
import unnamed.ReportLoading
import unnamed.SortablePartner
import unnamed.formatIsoDateTime
import unnamed.toLocalDateTime
import model.BillDetails
import net.galrevo.booking.utilModule.general.logD
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.BillChangeField
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId as UniqueId
import unnamed.ReportResponse

@HiltViewModel
class ViewModelBill @Inject constructor(
    private val apiRepository: ApiRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val bookRepository: BookRepository,
    private val partnerRepository: PartnerRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
) : BaseViewModel() {

    /**
     * Hands BaseViewModel the injected handler builder so the base class can build error handlers.
     */
    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder

    /**
     * Filled by billInvNoteRepository.postPutPreSignedUrl when fetchPutPreSignedUrl runs.
     */
    val _responsePutPreSignedUrl = MutableLiveData<ReportResponse?>()
    val responseUploadPicture = MutableLiveData<ActionResult<*>>()
    val responseDownloadPicture = MutableLiveData<ActionResult<*>?>()
    val responseGetPreSignedUrl = MutableLiveData<ActionResult<*>?>()
    /**
     * Read by createBill; a null photo gives an empty photos list.
     */
    var photo = MutableLiveData<String?>(null)
    /**
     * A signed amount that only normalizeAndSavePrice sets in this class; createBill sends it as a
     * string.
     */
    var creditInRials = 0L
    /**
     * Starts at the time the view model is built; the two picker setters replace parts of it, and
     * createBill formats whatever value it holds when its coroutine runs.
     */
    val createdAtLocalDateTime = MutableStateFlow(System.currentTimeMillis().toLocalDateTime())
    val responseCreateBill = MutableLiveData<ReportResponse>()
    val responseUpdateBill = MutableLiveData<ReportResponse>()
    /**
     * Each value emitted by the subscription flow is posted here in turn.
     */
    var updateSubscriptionCompletion = MutableLiveData("")
    /**
     * Only the exact string "bill_color_red" makes normalizeAndSavePrice store a negative amount;
     * any other value gives a positive one.
     */
    var billColor = "bill_color_red"
    /**
     * Stays null until set elsewhere, and while it is null updateBill sends nothing.
     */
    var modifiedBill: Bill? = null
    /**
     * Sent as localId, and stays the same across createBill calls until resetUniqueId replaces it.
     */
    private var uniqueId = UniqueId().toHexString()

    val originalBill = MutableLiveData<BillDetails?>()
    val saveChangesFlag = MutableLiveData(Pair(false, "start"))
    /**
     * Holds one false entry for each BillChangeField except INVOICE_ITEMS. The cast works because
     * associateWith returns a LinkedHashMap, which is a HashMap.
     */
    val changeLog = BillChangeField.values()
        .filterNot { it == BillChangeField.INVOICE_ITEMS }
        .associateWith { false } as HashMap<BillChangeField, Boolean>


    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            downloadFile(preSignedUrl = preSignedUrl)
        }
    }

    fun createBill(
        description: String,
        sms: Boolean,
        transferType: String?,
        partnerId: UniqueId?,
        newPartner: CreatePartnerBody?,
        bankAccountId: UniqueId?,
        newBankAccount: CreateBankAccountBody?,
        userPhone: String?,
        source: String
    ): Job {

        return viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before any work, so observers see it before the result.
            responseCreateBill.postValue(ReportLoading())
            val rfc3339Date = createdAtLocalDateTime.value.formatIsoDateTime()
            val amount = creditInRials.toString()
            // An empty description is sent as a null describe.
            val title = description.ifEmpty { null }
            val imageUrl = photo.value
            val refId = uniqueId


            // The current request body (POST /bills): the partner by id or as a new partner, the
            // photo in the photos list. It has no SMS flag; sms is not sent.
            val easyBillBody = CreateBillRequestBody(
                partnerBody = partnerBody(partnerId, newPartner),
                credit = amount,
                describe = title,
                date = rfc3339Date,
                photos = listOfNotNull(imageUrl),
                account = bankAccountId?.let { AccountIdDto(it.toHexString()) },
                localId = refId,
                transactionType = transferType,
                newBankAccount = newBankAccount
            )

            logD(TAG, "createEasyBillBody: $easyBillBody")

            // With a null phone and source "list", this reads "{user:null}" and "{From list}" on
            // two lines.
            val note = "{user:$userPhone}\n{From $source}"

            responseCreateBill.postValue(
                billInvNoteRepository.createEasyBill(
                    createBillRequestBody = easyBillBody,
                    report = note
                ).toReportResponse()
            )
        }
    }

    fun fetchPutPreSignedUrl(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            fetchPutUrl()
        }
    }

    fun uploadPictureToServer(
        url: String,
        file: File
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            uploadPicture(
                url = url,
                imageFile = file
            )
        }
    }

    fun updateBill(
        transferType: String?,
        partnerId: UniqueId?,
        newPartner: CreatePartnerBody?,
        bankAccountId: UniqueId?,
        newBankAccount: CreateBankAccountBody?
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            updateBillRequest(
                partnerId = partnerId,
                bankAccountId = bankAccountId,
                transferType = transferType,
                newPartner = newPartner,
                newBankAccount = newBankAccount
            )
        }
    }


    suspend fun sendSmsRequest(billId: String): ActionResult<*> {
        return billInvNoteRepository.sendSmsRequest(billId)
    }

    fun getPreSignedUrl(photoObjectName: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {

            fetchPreSignedUrl(photoUrl = photoObjectName)

        }
    }

    fun saveSms(smsItem: BankSmsEntity?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            saveSmsItem(smsItem = smsItem)
        }
    }

    fun updateSubscription(from: String = TAG): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            updateSubscriptionRequest(from)
        }
    }

    /**
     * Only the hour and minute change; the day, seconds and nanos stay. java.time throws
     * DateTimeException for an hour outside 0–23 or a minute outside 0–59.
     */
    fun setBillTimeFromPicker(hour: Int, minute: Int) {
        createdAtLocalDateTime.update {
            it.withHour(hour).withMinute(minute)
        }
    }

    /**
     * The year, month and day are set one after another. If an in-between step meets a day that
     * the month lacks, java.time clamps it, but the last withDayOfMonth sets the picked day. The
     * time of day stays as it was.
     */
    fun setBillDateFromPicker(localDateTime: LocalDateTime) {
        createdAtLocalDateTime.update {
            it.withYear(localDateTime.year).withMonth(localDateTime.monthValue).withDayOfMonth(localDateTime.dayOfMonth)
        }
    }

    /**
     * "1,250" becomes 1250. toLong throws NumberFormatException for an empty string or text such
     * as "12.5", and absoluteValue drops a typed minus sign so the color alone decides the sign.
     */
    fun normalizeAndSavePrice(rawPrice: String) {
        val delimited = rawPrice.trim().replace(",", "").toLong().absoluteValue
        val delimitedValue = CurrencyHelp.toBookCurrencyDelimited(delimited.toString())
        // Red bills are stored as negative amounts
        creditInRials = if (billColor == "bill_color_red") {
            delimitedValue * -1
        } else delimitedValue
        // copy runs only when modifiedBill is set, so a new bill changes only creditInRials.
        modifiedBill = modifiedBill?.copy(credit = creditInRials)
    }

    /**
     * Gives a new local id, so the next createBill is not sent with the id of an earlier bill.
     */
    fun resetUniqueId() {
        uniqueId = UniqueId().toHexString()
        logD(TAG, "unique id reset: $uniqueId")
    }

    suspend fun getInitialPartners(): List<SortablePartner> {
        // Asks for the first five partners at offset 0.
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            null,
            limit = "5",
            offset = "0",
            from = "[$TAG]getFilteredPartners"
        )

        // first() takes only the current emission of the observed flow and does not keep watching
        // for changes.
        return partnerRepository.observePartnerBills(query).first()
    }

    suspend fun getFilteredPartners(searchText: String): List<SortablePartner> {
        // Without limit or offset, the list is bounded only by what the query builder does for a
        // search.
        val query = RoomBooksQueryBuilder().buildQueryWithBook(
            null,
            searchText = searchText,
            from = "[$TAG]getFilteredPartners"
        )

        return partnerRepository.observePartnerBills(query).first()
    }

    suspend fun getPartnerWithBookFromDB(partnerId: String): PartnerWithBook2? {
        return partnerRepository.getPartnerWithBook(partnerId)
    }

    suspend fun getPartnerBalanceAfterBillCreation(partnerId: String): Long {
        return partnerRepository.getPartnerBalance(partnerId)
    }

    suspend fun getActiveBook(bookIdFallback: String?): BookDto? {
        // A stored active book key wins over bookIdFallback; the fallback is used only when no key
        // is stored, and null comes back when both are missing.
        val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
        return if (activeBookKey != null) bookRepository.loadABookAsync(
            activeBookKey
        ) else bookIdFallback?.let { bookRepository.loadABookAsync(it) }
    }


    suspend fun fetchInitialBankAccounts(): List<BankAccountWithBalance> {
        val query = BankAccountQueries.buildAccountListQuery(BankAccountsUiState(), "[$TAG]bankAccount")
        // The whole filtered list is fetched, then cut to five in memory.
        return bankAccountRepository.fetchFilteredBankAccounts(query).take(5)
    }

    suspend fun fetchFilteredBankAccounts(searchText: String): List<BankAccountWithBalance> {
        val query = BankAccountQueries.buildAccountListQuery(BankAccountsUiState(searchQuery = searchText), "[$TAG]bankAccount")
        return bankAccountRepository.fetchFilteredBankAccounts(query)
    }

    suspend fun fetchBankAccountWithBalanceWithBankId(bankId: UniqueId): BankAccountWithBalance? {
        return bankAccountRepository.fetchBankAccountWithBalanceWithBankId(bankId)
    }

    suspend fun updatePartnerBalance(partnerId: String, toDate: String): Long {
        // Gets the partner's balance from bills up to toDate, the time of the current bill.
        return billInvNoteRepository.getPartnerBillsBalance(
            partnerId = partnerId,
            currentBillTime = toDate
        )
    }

    /*
     * The tasks the launches above run on Dispatchers.IO: each posts its loading state first,
     * then the result.
     */

    /** The upload URL and object name for a new photo. */
    private suspend fun fetchPutUrl() = billInvNoteRepository.postPutPreSignedUrl(_responsePutPreSignedUrl)

    private suspend fun uploadPicture(url: String, imageFile: File) = apiRepository.postUpload(responseUploadPicture, url, imageFile)

    private suspend fun fetchPreSignedUrl(photoUrl: String?) = apiRepository.postPreSignedUrl(responseGetPreSignedUrl, photoUrl)

    private suspend fun downloadFile(preSignedUrl: String?) = apiRepository.postAttachmentFile(responseDownloadPicture, preSignedUrl)

    /**
     * The edited bill sent again (PATCH /bills/{id}): modifiedBill's amount, description, date and
     * photo with the form's partner and bank account. Room is updated from the reply.
     */
    private suspend fun updateBillRequest(
        partnerId: UniqueId?,
        bankAccountId: UniqueId?,
        transferType: String?,
        newPartner: CreatePartnerBody?,
        newBankAccount: CreateBankAccountBody?
    ) {
        // Without a bill it returns before posting loading, so responseUpdateBill gets nothing.
        val bill = modifiedBill ?: return
        responseUpdateBill.postValue(ReportLoading())
        // Unlike createBill, no localId is sent, and the date is bill.createdAt as stored, not
        // createdAtLocalDateTime.
        val body = CreateBillRequestBody(
            partnerBody = partnerBody(partnerId, newPartner),
            credit = bill.credit.toString(),
            describe = bill.description,
            date = bill.createdAt,
            photos = listOfNotNull(bill.photo),
            account = bankAccountId?.let { AccountIdDto(it.toHexString()) },
            transactionType = transferType,
            newBankAccount = newBankAccount
        )
        responseUpdateBill.postValue(billInvNoteRepository.updateEasyBill(bill.billId, body).toReportResponse())
    }

    /** The SMS the bill was made from, stored connected to the new bill. */
    private suspend fun saveSmsItem(smsItem: BankSmsEntity?) {
        smsItem?.let { billInvNoteRepository.saveBillInSms(it) }
    }

    private suspend fun updateSubscriptionRequest(from: String) {
        // collect suspends until the flow completes, so the launching job stays active until then.
        apiRepository.updateSubscription(from).collect { updateSubscriptionCompletion.postValue(it) }
    }
}
