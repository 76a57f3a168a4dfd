package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.create_bill_invoice.usecase.search.debounceAndSearch
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import unnamed.ActionResult
import unnamed.AddBillCheque
import unnamed.ApplyBankSms
import unnamed.AttachmentData
import unnamed.BankAccountInfo
import unnamed.BankDataSource
import unnamed.BankSmsSyncHelper
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BillDataState
import unnamed.BillUiState
import unnamed.BillWithBankTransaction
import unnamed.ChangeAmount
import unnamed.ChangeDate
import unnamed.ChangeDescription
import unnamed.ChangePartnerPhone
import unnamed.Cheque
import unnamed.ChequeQuery
import unnamed.ChequeSearchState
import unnamed.ClearBillForm
import unnamed.ClearPartner
import unnamed.CreateBankAccountBody
import unnamed.CreateBillIntent
import unnamed.CreateBillRequestBody
import unnamed.CreateBillUiEvent
import unnamed.CreatePartner
import unnamed.ErrorResult
import unnamed.JalaliDate
import unnamed.LoadBill
import unnamed.LoadStatus
import unnamed.PartnerBookLink
import unnamed.PartnerListUseCase
import unnamed.PartnerRepository
import unnamed.PartnerSearchUiState
import unnamed.PaymentMethodUseCase
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState
import unnamed.SelectCheque
import unnamed.SelectPartner
import unnamed.SelectPaymentMethod
import unnamed.SettlementType
import unnamed.SmsState
import unnamed.SubmitButtonMode
import unnamed.SuccessResult
import unnamed.SuccessSheetState
import unnamed.TogglePartnerList
import unnamed.TogglePartnerSearch

/**
 * The simple ("easy") bill form. A bill goes to the server first; the repository then applies the
 * returned changes to Room.
 */
@HiltViewModel
class CreateBillViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val bookRepository: BookRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val partnerRepository: PartnerRepository,
    val apiRepository: ApiRepository,
    private val bankRepository: BankDataSource,
    private val bankSmsSyncHelper: BankSmsSyncHelper,
    paymentMethodUseCase: PaymentMethodUseCase,
    partnerListUseCase: PartnerListUseCase,
    getChequeListUseCase: PartnerBookLink,
) : ViewModel() {
    internal val _billUiState = MutableStateFlow(BillUiState())
    val billUiState: StateFlow<BillUiState> = _billUiState.asStateFlow()

    internal val _billDataState = MutableStateFlow(BillDataState())
    val billDataState: StateFlow<BillDataState> = _billDataState.asStateFlow()

    internal val _successSheetState = MutableStateFlow(SuccessSheetState())
    val successSheetState: StateFlow<SuccessSheetState> = _successSheetState.asStateFlow()

    private val _isSmsSent = MutableStateFlow(SmsState(false, false))
    val isSmsSent: StateFlow<SmsState> = _isSmsSent.asStateFlow()

    private val _searchUiState = MutableStateFlow(PartnerSearchUiState())
    val searchUiState: StateFlow<PartnerSearchUiState> = _searchUiState.asStateFlow()

    private val _paymentMethodSearchUiState = MutableStateFlow(PaymentTypeSearchUiState())
    val paymentMethodSearchUiState: StateFlow<PaymentTypeSearchUiState> =
        _paymentMethodSearchUiState.asStateFlow()

    private val _chequeListSearchState = MutableStateFlow(ChequeSearchState())
    val chequeListSearchState: StateFlow<ChequeSearchState> = _chequeListSearchState.asStateFlow()

    /** A rendezvous channel: send suspends until the screen takes the event. */
    internal val _events = Channel<CreateBillUiEvent>()
    val uiEvent = _events.receiveAsFlow()

    val remainingSmsLiveData = MutableLiveData(SharedPreferencesSettingFile.getSmsRemainder())

    /** Set after a successful submit; the SMS and share actions of the success sheet use them. */
    var billId: String? = null
    var partnerId: String? = null
    /** The bank SMS the bill is made from, if any. */
    private var smsId: String? = null

    init {
        getSubscriptionCount()
        getActiveBook()
    }

    // debounceAndSearch caches the paging flows in viewModelScope. As on the invoice form,
    // isSearchLoading is cleared when a query reaches the search; from there the paging load state
    // shows the loading (the payment-method sheet shows a spinner while the flag is set).
    val partnerList = _searchUiState.map { it.searchText }
        .debounceAndSearch(viewModelScope, partnerListUseCase) { _searchUiState.update { it.copy(isSearchLoading = false) } }

    val paymentMethodList = _paymentMethodSearchUiState.map { it.searchParams }
        .debounceAndSearch(viewModelScope, paymentMethodUseCase) { _paymentMethodSearchUiState.update { it.copy(isSearchLoading = false) } }

    val chequeList = _chequeListSearchState.map { it.searchParams }
        .debounceAndSearch(viewModelScope, getChequeListUseCase) { _chequeListSearchState.update { it.copy(isSearchLoading = false) } }

    fun getContext(): Context = context

    fun reduce(intent: CreateBillIntent) {
        when (intent) {
            is SelectPartner -> {
                _billDataState.update {
                    it.copy(
                        partnerName = intent.name,
                        partnerId = intent.partnerId,
                        partnerMobile = intent.phone,
                        partnerBalance = intent.balance,
                        isPartnerSelected = intent.isSelected,
                    )
                }
                // A picked partner or an emptied field is no longer a new partner (the invoice form's rule).
                if (intent.isSelected || intent.name.isEmpty()) _billUiState.update { it.copy(canAddPartner = false) }
            }
            // The phone field under the partner (shown for a partner without a number).
            is ChangePartnerPhone -> _billDataState.update { it.copy(partnerMobile = intent.phone) }
            // The add row: the typed name stands as a new partner (as the invoice form's addNewPartner),
            // and the screen checks it against the list on the "partner created" event.
            is CreatePartner -> {
                _billDataState.update {
                    it.copy(partnerName = intent.name, partnerMobile = intent.mobile, isPartnerSelected = false)
                }
                _billUiState.update { it.copy(canAddPartner = true, canEditPartner = true) }
                viewModelScope.launch { _events.send(CreateBillUiEvent.PartnerCreated(intent.name)) }
            }
            // Sent when the partner field loses focus: a partner picked from the list (or brought by
            // the ledger) or added by the add row stays, as on the invoice form.
            ClearPartner -> if (!_billDataState.value.isPartnerSelected && !_billUiState.value.canAddPartner) _billDataState.update {
                it.copy(partnerName = null, partnerId = null, partnerMobile = null, partnerBalance = 0L, isPartnerSelected = false)
            }
            is TogglePartnerList -> _billUiState.update { it.copy(showPartnerList = intent.show) }
            is TogglePartnerSearch -> _billUiState.update { it.copy(showPartnerSearch = intent.show) }
            is ChangeAmount -> {
                _billDataState.update { it.copy(amount = intent.amount) }
                // The settlement, description and attachment sections appear once an amount is typed.
                _billUiState.update { it.copy(showSettlementSection = intent.amount.isNotEmpty() && intent.amount != "0") }
            }
            is ChangeDate -> _billDataState.update { it.copy(date = intent.date) }
            is ChangeDescription -> _billDataState.update { it.copy(description = intent.description) }
            is SelectPaymentMethod -> _billDataState.update { it.copy(paymentMethod = intent.paymentMethod) }
            is SelectCheque -> _billDataState.update { it.copy(cheque = intent.cheque) }
            is AddBillCheque -> {
                _billDataState.update { it.copy(cheque = intent.cheque) }
                _billUiState.update { it.copy(settlementType = SettlementType.CHEQUE) }
            }
            is LoadBill -> {
                val bill = intent.bill
                _billDataState.value = BillDataState().copy(
                    partnerName = bill.partnerName,
                    partnerId = bill.partnerId,
                    partnerMobile = bill.partnerPhoneNumber,
                    partnerBalance = bill.balance ?: 0L,
                    isPartnerSelected = bill.partnerId != null,
                    amount = bill.credit?.let { Math.abs(it).toString() } ?: "",
                    description = bill.description ?: "",
                    date = bill.date?.let { isoDateToIsoJalali(it) } ?: JalaliDate(),
                    paymentMethod = bill.paymentTypeId?.let { BankAccountInfo(ObjectId(it), bill.paymentTypeName, 0L, AccountType.fromValue(bill.paymentType ?: 0)) },
                    cheque = bill.cheque,
                )
                // Only a bill with an id is edited; one without (the ledger's partner, a bank SMS)
                // starts a new bill with these fields filled in.
                if (bill.billId != null) _billUiState.update {
                    it.copy(existingBill = intent.bill, submitMode = SubmitButtonMode.Edit, showSettlementSection = true,
                        settlementType = if (bill.cheque != null) SettlementType.CHEQUE else SettlementType.CASH)
                } else _billUiState.update { it.copy(showSettlementSection = bill.credit != null) }
            }
            // A bank SMS fills the amount from the message's credit (rials, in the book's
            // currency) and the date and time from the message's; the saved bill is linked to it.
            is ApplyBankSms -> {
                smsId = intent.sms.bankSmsItem.smsId
                _billDataState.update {
                    it.copy(amount = CurrencyHelp.toBookCurrencyNotDelimited(intent.sms.bankSmsItem.smsCredit),
                        date = JalaliDate(Date(intent.sms.bankSmsItem.smsCreatedAtMillis)))
                }
            }
            ClearBillForm -> {
                smsId = null
                _billDataState.value = BillDataState()
                _billUiState.update { BillUiState(currencyName = it.currencyName, book = it.book) }
                clearSuccessSheetData()
            }
        }
    }

    /** As on the invoice form, the search state is replaced only when the query changes. */
    fun onPartnerSearch(text: String) {
        if (_searchUiState.value.searchText != text) {
            _searchUiState.value = PartnerSearchUiState(searchText = text, isSearchLoading = true)
        }
    }

    fun onPaymentMethodSearch(text: String) {
        if (_paymentMethodSearchUiState.value.searchParams != PaymentTypeSearchParams(text, null)) {
            _paymentMethodSearchUiState.value =
                PaymentTypeSearchUiState(PaymentTypeSearchParams(text, null), isSearchLoading = true)
        }
    }

    fun onChequeSearch(searchText: String) {
        val newParams = ChequeQuery(searchText = searchText)
        if (_chequeListSearchState.value.searchParams != newParams) {
            _chequeListSearchState.value = ChequeSearchState(searchParams = newParams, isSearchLoading = true)
        }
    }

    fun setSettlementType(type: SettlementType) = _billUiState.update { it.copy(settlementType = type) }

    fun setContactState(canAddPartner: Boolean, canEditPartner: Boolean) =
        _billUiState.update { it.copy(canAddPartner = canAddPartner, canEditPartner = canEditPartner) }

    fun setTwentySubscriptionWarning(value: Boolean) =
        _billUiState.update { it.copy(isTwentySubscriptionWarning = value) }

    fun clearSuccessSheetData() {
        _successSheetState.value = SuccessSheetState()
    }

    /**
     * The active book (the first book when none is chosen), as on the invoice form: a partner
     * typed in is created in it, and its currency scales the amount.
     */
    private fun getActiveBook() {
        viewModelScope.launch {
            val bookId = SharedPreferencesSettingFile.getActiveBookKey() ?: return@launch
            val book = (if (bookId.isEmpty()) bookRepository.getAllBooksAsync().firstOrNull()
                else bookRepository.loadABookAsync(bookId)) ?: return@launch
            val currency = SharedPreferencesSettingFile.getCurrencySymbolOfBook(book.bookId.toHexString())
            _billUiState.update { it.copy(book = book, currencyName = currency) }
        }
    }

    /** The warning is shown at 20, 15, 10, 5 and 0 remaining bills, as on the invoice form. */
    fun getSubscriptionCount() {
        if (SharedPreferencesSettingFile.getIsLimited(context)) {
            val remaining = SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context)
            _billUiState.update {
                it.copy(
                    isTwentySubscriptionWarning = remaining <= 20 && remaining % 5 == 0,
                    remainingSubscriptionCount = remaining
                )
            }
        } else {
            _billUiState.update { it.copy(isTwentySubscriptionWarning = false) }
        }
    }

    /** Unlimited users can always create bills; limited users only while more than zero remain. */
    fun userCanCreateBill(): Boolean {
        val isLimited = SharedPreferencesSettingFile.getIsLimited(context)
        return if (isLimited) {
            SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context) > 0
        } else true
    }

    /**
     * The gates run in order: connectivity, then the remaining-bill quota (creating only). The
     * submit mode chooses between create and update.
     */
    fun submitBill(request: CreateBillRequestBody, attachments: List<AttachmentData>) {
        viewModelScope.launch {
            if (!isConnected()) {
                _events.send(CreateBillUiEvent.ShowMessage(R.string.check_internet_connection))
                return@launch
            }
            val isEdit = billUiState.value.submitMode == SubmitButtonMode.Edit
            if (!isEdit && !userCanCreateBill()) {
                _billUiState.update { it.copy(isTwentySubscriptionWarning = true, remainingSubscriptionCount = 0) }
                return@launch
            }
            _successSheetState.update { it.copy(requestLoading = true, requestLoadingState = LoadStatus.Loading) }
            val result = submit(request)
            when (result) {
                is SuccessResult<*> -> {
                    val bill = result.data as? BillWithBankTransaction
                    smsId?.let { sms -> bill?.let { bankSmsSyncHelper.saveSmsConnection(sms, it.billId.toHexString(), BankSmsConnectingType.BILL) } }
                    val balance = bill?.partnerId?.let { partnerRepository.getPartnerBalance(it.toString()) } ?: 0L
                    updateSubscription(bill = bill, newBalance = balance)
                }
                is ErrorResult -> {
                    // The loading sheet is closed and the failure shown as a message.
                    _successSheetState.value = SuccessSheetState()
                    _events.send(CreateBillUiEvent.ShowMessage(R.string.error_communicating_server))
                }
                else -> Unit
            }
        }
    }

    /** Sends the bill (POST /bills, or PATCH for an existing one); Room is updated from the reply. */
    suspend fun submit(request: CreateBillRequestBody): ActionResult<*> {
        val existingBillId = billUiState.value.existingBill?.billId
        return if (billUiState.value.submitMode == SubmitButtonMode.Edit && existingBillId != null) {
            billInvNoteRepository.updateEasyBill(ObjectId(existingBillId), request)
        } else {
            billInvNoteRepository.createEasyBill(request, "CreateBill")
        }
    }

    fun updateSubscription(from: String = "CreateBill", bill: BillWithBankTransaction?, newBalance: Long) {
        viewModelScope.launch {
            TapDragGestureHandler(this@CreateBillViewModel, from, bill, newBalance).run()
        }
    }

    fun sendSmsRequest(billId: String, partnerMobile: String?, receiver: String?, shareLink: String?) {
        viewModelScope.launch {
            _isSmsSent.value = SmsState(false, true)
            val result = billInvNoteRepository.sendSmsRequest(billId)
            _isSmsSent.value = SmsState(result is SuccessResult<*>, false)
        }
    }

    fun createPaymentMethod(accountName: String, initialBalanceInToman: String?) {
        viewModelScope.launch {
            // The same hex id goes into the body's localId and the separate localIdTransaction argument.
            val localId = ObjectId().toHexString()
            bankAccountRepository.createBankAccount(
                CreateBankAccountBody(bankName = accountName, bankDescription = "", localId = localId),
                initialBalanceInToman, localIdTransaction = localId
            )
        }
    }

    private fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } ?: false
        } ?: false
    }
}

/** BillDataState is a Java class; this gives Kotlin callers the data-class copy. */
internal fun BillDataState.copy(
    partnerName: String? = this.partnerName,
    partnerId: String? = this.partnerId,
    paymentMethod: BankAccountInfo? = this.paymentMethod,
    isPartnerSelected: Boolean = this.isPartnerSelected,
    partnerMobile: String? = this.partnerMobile,
    date: JalaliDate = this.date,
    partnerBalance: Long = this.partnerBalance,
    amount: String = this.amount,
    description: String = this.description,
    cheque: Cheque? = this.cheque,
    partnerNickname: String? = this.partnerNickname,
    partnerImage: String? = this.partnerImage,
) = BillDataState(
    partnerName, partnerId, paymentMethod, isPartnerSelected, partnerMobile, date, partnerBalance,
    amount, description, cheque, attachmentList, partnerNickname, partnerImage,
)
