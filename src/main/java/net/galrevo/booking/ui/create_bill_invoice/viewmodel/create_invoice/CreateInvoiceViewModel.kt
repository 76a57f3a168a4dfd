/*
 * Drives an invoice create-and-edit screen. State is held in separate StateFlows: form values,
 * screen flags, product lines, the success sheet (card info, PDF, SMS), the request-loading sheet
 * and onboarding. One-shot effects go out through a Channel. The screen sends UiIntents to reduce
 * and calls setters for single fields. submitInvoice runs a chain of checks, creates or updates
 * the invoice according to invoiceMode, and then hands the result to updateSubscription. Editing
 * follows a fixed path: EditInvoice calls getPartnerWithBookFromDB, which rebuilds the form state
 * and then calls fetchItems to append the stored lines.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.entities.InvoiceReportBody
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.repositories.ReportsRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.create_bill_invoice.model.extractMessage
import net.galrevo.booking.ui.create_bill_invoice.usecase.search.debounceAndSearch
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.JsonPayload
import unnamed.DefaultPlaceholder
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.BankDataSource
import unnamed.BillItem
import unnamed.ChequeQuery
import unnamed.ChequeSearchState
import unnamed.ClearInvoice
import unnamed.CreateBankAccountBody
import unnamed.CreateInvoiceFormState
import unnamed.CreateInvoiceRequestBody
import unnamed.CreateInvoiceUiState2
import unnamed.CurrencyUnit
import unnamed.DeferredIntent
import unnamed.EditInvoice
import unnamed.EditedInvoiceItemState
import unnamed.BillWithBankTransaction
import unnamed.InvoiceMode
import unnamed.JalaliDate
import unnamed.LoadInvoice
import unnamed.LoadingState
import unnamed.LoadStatus
import unnamed.NavigationEffect
import unnamed.OnBoardingWrapper
import unnamed.OnboardingState
import unnamed.PartnerBookLink
import unnamed.PartnerListUseCase
import unnamed.PartnerRepository
import unnamed.PartnerSearchUiState
import unnamed.PaymentMethodUseCase
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState
import unnamed.ProductListState
import unnamed.ProductRepository
import unnamed.SettingsHolder
import unnamed.ProfileParameter2 as ProfileUpdateRequest
import unnamed.ResetPartnerIfNotSelected
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.SelectPartner
import unnamed.SelectPartnerFromList
import unnamed.SelectedPaymentMethod
import unnamed.SetAddNewPartner
import unnamed.SetCheque
import unnamed.SetDate
import unnamed.UpdateDescription2
import unnamed.SetPaymentMethod
import unnamed.SetShowPhoneNumber
import unnamed.SettlementType
import unnamed.ShowApiError
import unnamed.ShowFile
import unnamed.ShowSnackBarError
import unnamed.SuccessSheetState
import unnamed.InvoiceFormData
import unnamed.UiEffect
import unnamed.UiIntent
import unnamed.UpdatePartnerPhoneSuccess
import unnamed.UserProfile
import unnamed.emptyPendingAttachments
import unnamed.getMeQuantityRial
import unnamed.normalizeName
import unnamed.toChequeModel
import unnamed.toBillModel as toInvoiceInfo
import unnamed.toSelectedPaymentMethod
import org.bson.types.ObjectId

/**
 * Hilt supplies every dependency. context is the application Context, used for system services and
 * preference reads. The three use-case parameters are not stored as properties; they are used only
 * while building the paged search lists below.
 */
@HiltViewModel
class CreateInvoiceViewModel @Inject constructor(
    @param:ApplicationContext val context: Context,
    partnerListUseCase: PartnerListUseCase,
    private val bookRepository: BookRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val apiRepository: ApiRepository,
    private val reportsRepository: ReportsRepository,
    private val partnerRepository: PartnerRepository,
    private val productRepository: ProductRepository,
    private val bankAccountRepository: BankAccountRepository,
    val invoiceSettingToolTipActions: OnBoardingWrapper,
    val getToolTipsUseCase: SettingsHolder,
    private val bankRepository: BankDataSource,
    paymentMethodUseCase: PaymentMethodUseCase,
    getChequeListUseCase: PartnerBookLink,
) : ViewModel() {
    /**
     * Holds what the sheet shown after saving needs: card number, owner and IBAN, the report
     * description, whether the card goes on the PDF, and the PDF and SMS progress flags.
     * clearInvoiceData replaces it with a fresh InvoiceFormData and then reloads the card info.
     */
    private val _successSheetState = MutableStateFlow(InvoiceFormData())
    val successSheetState: StateFlow<InvoiceFormData> = _successSheetState.asStateFlow()

    /**
     * Drives the request-loading sheet used while an account or invoice is being sent. It is
     * internal rather than private, so other code in the module can reach it.
     */
    internal val _showSuccessSheetState = MutableStateFlow(SuccessSheetState())
    val showSuccessSheetState: StateFlow<SuccessSheetState> = _showSuccessSheetState.asStateFlow()

    /**
     * isOnboarding changes how submitInvoice and createInvoicePdf behave. showSettingTooltip is
     * nullable, and submitInvoice stops at the tooltip only when it is exactly false.
     */
    internal val _invoiceOnboardingState = MutableStateFlow(OnboardingState())
    val invoiceOnboardingState: StateFlow<OnboardingState> =
        _invoiceOnboardingState.asStateFlow()

    /**
     * The Channel is built with no capacity argument, so it is a rendezvous channel and send
     * suspends until a collector takes the effect. receiveAsFlow hands each effect to a single
     * collector, so an effect is delivered at most once.
     */
    internal val _events = Channel<UiEffect>()
    val events = _events.receiveAsFlow()

    /**
     * Read once from preferences at construction; no method in this class writes it afterwards.
     */
    val remainingSmsLiveData = MutableLiveData(SharedPreferencesSettingFile.getSmsRemainder())

    /**
     * Ordered product lines of the invoice. addProduct and fetchItems append to it, and the
     * index-based methods below reorder, replace or remove lines.
     */
    private val _productList = MutableStateFlow(ProductListState())
    val productList: StateFlow<ProductListState> = _productList.asStateFlow()

    /**
     * Pairs the position of the line being edited with its product; both are null when no line is
     * being edited.
     */
    private val _editedProduct = MutableStateFlow(EditedInvoiceItemState(null, null))
    val editedProduct: StateFlow<EditedInvoiceItemState> = _editedProduct.asStateFlow()

    private val _clearAttachmentData = MutableStateFlow(false)
    val clearAttachmentData = _clearAttachmentData.asStateFlow()

    /**
     * Screen-level state: active book, currency, invoice number, mode, invoice id, settlement
     * type, partner field flags, bank list and subscription warning. The currency set here by
     * getUserData is read later when stored amounts are converted in getPartnerWithBookFromDB and
     * fetchItems.
     */
    private val _invoiceCreateInvoiceUiState = MutableStateFlow(CreateInvoiceUiState2())
    val invoiceCreateInvoiceUiState: StateFlow<CreateInvoiceUiState2> =
        _invoiceCreateInvoiceUiState.asStateFlow()

    /**
     * The values that make up the invoice itself: partner, date, description, tax, additional
     * cost, payment method, cheque and attachments. It is internal, so other code in the module
     * can reach it.
     */
    internal val _createInvoiceFormState = MutableStateFlow(CreateInvoiceFormState())
    val createInvoiceFormState: StateFlow<CreateInvoiceFormState> =
        _createInvoiceFormState.asStateFlow()

    /**
     * searchText feeds partnerList below, and isSearchLoading marks a query that has not yet
     * reached the search.
     */
    private val _partnerSearchUiState = MutableStateFlow(PartnerSearchUiState())
    val searchUiState: StateFlow<PartnerSearchUiState> =
        _partnerSearchUiState.asStateFlow()

    /**
     * Its searchParams carry both the text and an optional AccountType; together they feed
     * paymentMethodList.
     */
    private val _paymentMethodSearchUiState = MutableStateFlow(PaymentTypeSearchUiState())
    val paymentMethodSearchUiState: StateFlow<PaymentTypeSearchUiState> =
        _paymentMethodSearchUiState.asStateFlow()

    /**
     * searchParams is a ChequeQuery that feeds chequeList.
     */
    private val _chequeListSearchState = MutableStateFlow(ChequeSearchState())
    val chequeListSearchState: StateFlow<ChequeSearchState> =
        _chequeListSearchState.asStateFlow()

    /**
     * The init block runs before the property initializers written below it, so the paged lists
     * are built after these calls. getSubscriptionCount updates state synchronously; the other
     * calls launch coroutines in viewModelScope.
     */
    init {
        getUserData()
        checkInitialNetworkStatus()
        getCardInfo()
        getSubscriptionCount()
        getLastInvoiceNumber()
        getInvoiceSettingOnboardingTooltip()
        getBankList()
    }

    /**
     * SharingStarted.Eagerly starts the search with the initial params at construction and keeps
     * it running for the ViewModel's lifetime. Readers see empty paging data until the first page
     * arrives. isSearchLoading is cleared when a query reaches the search; from there the paging
     * load state shows the loading.
     */
    val paymentMethodList =
        _paymentMethodSearchUiState.map { it.searchParams }
            .debounceAndSearch(viewModelScope, paymentMethodUseCase) {
                // This callback runs when a query reaches the search, and it clears the flag that
                // onPaymentMethodSearch set.
                _paymentMethodSearchUiState.update {
                    it.copy(isSearchLoading = false)
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /**
     * Keyed only on searchText; the flag set by onPartnerSearch is cleared in the callback.
     */
    val partnerList =
        _partnerSearchUiState.map { it.searchText }
            .debounceAndSearch(viewModelScope, partnerListUseCase) {
                _partnerSearchUiState.update {
                    it.copy(isSearchLoading = false)
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /**
     * Keyed on the whole ChequeQuery; the flag set by onChequeSearch is cleared in the callback.
     */
    val chequeList =
        _chequeListSearchState.map { it.searchParams }
            .debounceAndSearch(viewModelScope, getChequeListUseCase) {
                _chequeListSearchState.update {
                    it.copy(isSearchLoading = false)
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())


    private fun checkInitialNetworkStatus() {
        viewModelScope.launch {
        }
    }

    private fun updateData(block: (CreateInvoiceFormState) -> CreateInvoiceFormState) {
        _createInvoiceFormState.update { block(it) }
    }

    private fun updateInvoiceDataState(block: (CreateInvoiceFormState) -> CreateInvoiceFormState) {
        _createInvoiceFormState.update { block(it) }
    }

    private fun updateInvoiceUiState(block: (CreateInvoiceUiState2) -> CreateInvoiceUiState2) {
        _invoiceCreateInvoiceUiState.update { block(it) }
    }

    private fun updateUi(block: (CreateInvoiceUiState2) -> CreateInvoiceUiState2) {
        _invoiceCreateInvoiceUiState.update { block(it) }
    }

    /**
     * Checks connectivity, shows the request-loading sheet, creates the bank account and, on
     * success, selects it as the invoice's payment method through reduce. A fresh ObjectId is made
     * for each call unless a localId is passed in.
     */
    fun createPaymentMethod(
        accountName: String,
        initialBalanceInToman: String?,
        accountDescription: String? = "",
        localId: ObjectId = ObjectId()
    ) {
        viewModelScope.launch {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Each nullable step falls back to false: no active network or no capabilities gives
            // false. Otherwise the result is true when the network uses Wi-Fi, cellular, Ethernet,
            // VPN or Bluetooth; the decision rests on transport type alone.
            val isConnected = connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } ?: false
            } ?: false

            // Returns before the loading sheet is shown, so an offline call leaves no spinner on
            // screen.
            if (!isConnected) {
                _events.send(NavigationEffect.NoInternet)
                return@launch
            }

            // Sets a fixed loading text and the Loading status. Both error and success paths later
            // clear requestLoading.
            _showSuccessSheetState.update {
                it.copy(
                    requestLoadingText = "در حال ساخت حساب",
                    requestLoadingState = LoadStatus.Loading,
                    requestLoading = true
                )
            }
            // The same hex id goes into the body's localId and into the separate localIdTransaction
            // argument.
            val result = bankAccountRepository.createBankAccount(
                CreateBankAccountBody(
                    bankName = accountName,
                    bankDescription = accountDescription,
                    localId = localId.toHexString()
                ),
                initialBalanceInToman, localIdTransaction = localId.toHexString()
            )
            // ErrorResult goes through handleApiError, which clears the loading flag and emits an
            // effect. LoadingState does nothing, so the loading flag stays as it was.
            when (result) {
                is ErrorResult -> {
                    // A result with no extractable message becomes an empty string, so
                    // handleApiError shows its fixed prefix alone.
                    val error = result.error.extractMessage() ?: ""
                    handleApiError(error)
                }

                is SuccessResult -> {
                    // Only requestLoading is cleared here; requestLoadingText and
                    // requestLoadingState keep their last values.
                    _showSuccessSheetState.update {
                        it.copy(
                            requestLoading = false,
                        )
                    }
                    (result.data)?.let {
                        reduce(
                            SetPaymentMethod(it.toSelectedPaymentMethod())
                        )
                    }
                }

                is LoadingState -> {}
            }
        }
    }

    /**
     * Clears the request-loading flag first, so the sheet closes whatever the outcome. Any message
     * containing NO_INTERNET becomes the NoInternet navigation effect. Any other message is shown
     * after a fixed prefix. For example, "timeout" becomes the prefix, a space, a line break and
     * "timeout", while null or empty leaves the prefix with a trailing space.
     */
    private suspend fun handleApiError(errorMessage: String?) {
        _showSuccessSheetState.update {
            it.copy(
                requestLoading = false,
            )
        }
        if (errorMessage?.contains("NO_INTERNET") == true) {
            _events.send(NavigationEffect.NoInternet)

        } else {
            val error = if (errorMessage.isNullOrEmpty()) ""
            else "\n$errorMessage"
            _events.send(
                ShowApiError("خطا در ثبت فاکتور $error")
            )
        }
    }

    /**
     * Loads the bank list once and replaces bankList in the screen state.
     */
    private fun getBankList() {
        viewModelScope.launch {
            val bankList = bankRepository.getBanks()
            _invoiceCreateInvoiceUiState.update {
                it.copy(bankList = bankList)
            }
        }
    }

    /**
     * A query equal to the current one is ignored. A changed query replaces the whole
     * ChequeSearchState, so any other field in it returns to its default, and the loading flag is
     * turned on.
     */
    fun onChequeSearch(searchText: String = "") {
        _chequeListSearchState.value.searchParams.let {
            val newParams = ChequeQuery(searchText = searchText)

            if (it != newParams) {
                _chequeListSearchState.update {
                    ChequeSearchState(
                        searchParams = newParams,
                        isSearchLoading = true
                    )
                }
            }
        }
    }

    /**
     * A search counts as new when either the text or the account type differs. Passing null for
     * paymentType counts as a different query from a typed one.
     */
    fun onPaymentMethodSearch(text: String, paymentType: AccountType? = null) {
        _paymentMethodSearchUiState.value.searchParams.let {
            if (it.searchText != text || it.paymentType != paymentType)
                _paymentMethodSearchUiState.update { _ ->
                    PaymentTypeSearchUiState(
                        PaymentTypeSearchParams(text, paymentType),
                        isSearchLoading = true
                    )
                }
        }
    }

    /**
     * Only a changed text builds a new PartnerSearchUiState with loading on; repeating the same
     * text does nothing.
     */
    fun onPartnerSearch(text: String) {
        if (_partnerSearchUiState.value.searchText != text) {
            _partnerSearchUiState.update { _ ->
                PartnerSearchUiState(
                    searchText = text,
                    isSearchLoading = true
                )
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. The finally block always clears isSmsLoading and writes the outcome,
     * even after an exception, so the SMS spinner cannot stay on.
     */
    fun sendSmsRequest(
        billId: String,
        partnerId: String? = null,
        newPhone: String? = null,
        ownPhoneNumber: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _successSheetState.update { it.copy(isSmsLoading = true) }
            var success = false
            try {
                // The phone update runs only when both newPhone and partnerId are non-blank, and
                // the SMS is then sent only if that update returned true. Otherwise the SMS is
                // sent straight away.
                val shouldSend =
                    if (!newPhone.isNullOrBlank() && !partnerId.isNullOrBlank())
                        updatePartnerPhoneIfNeeded(partnerId, newPhone, ownPhoneNumber)
                    else true
                if (shouldSend) {
                    billInvNoteRepository.sendSmsRequest(billId).let {
                        // Only SuccessResult marks the SMS as sent. ErrorResult shows a fixed
                        // snackbar, and any other result leaves success false without a message.
                        if (it is SuccessResult<*>) success = true
                        else if (it is ErrorResult) _events.send(ShowSnackBarError("خطا در ارسال پیامک"))
                    }
                }
            } catch (e: Exception) {
                _events.send(
                    ShowSnackBarError(e.message ?: "خطای نامشخص")
                )
            } finally {
                _successSheetState.update { it.copy(isSmsSent = success, isSmsLoading = false) }
            }
        }
    }

    /**
     * Returns true only when the partner was updated. Every false return has already sent a
     * snackbar or an API error effect. The cleaned number is used only for the two checks; the
     * partner is updated with newPhone as given, and that same value is stored.
     */
    suspend fun updatePartnerPhoneIfNeeded(
        partnerId: String,
        newPhone: String,
        ownPhoneNumber: String?
    ): Boolean {
        val cleaned = newPhone.toValidPhoneNo()
        val own = ownPhoneNumber?.toValidPhoneNo()
        if (!cleaned.isValidPhon()) {
            _events.send(ShowSnackBarError("شماره تلفن صحیح نیست"))
            return false
        }
        // This rejects a number that, once cleaned, equals the user's own cleaned number.
        if (cleaned == own) {
            _events.send(ShowSnackBarError("شماره تلفن خود را نمی توانید وارد کنید"))
            return false
        }
        try {
            // ObjectId(String) throws IllegalArgumentException for a malformed hex id; the catch
            // below turns that into a snackbar.
            val partner = partnerRepository.getPartner(ObjectId(partnerId))
            val name = partner.name ?: "مشتری"
            // Passes the stored name, national code, address and postal code back unchanged, so
            // only the phone number changes. The name falls back to a fixed default when it is
            // null.
            val result = partnerRepository.updatePartner(
                partnerId = partnerId,
                fullName = name,
                phoneNumber = newPhone,
                nationalCode = partner.nationalCode,
                address = partner.address,
                zipCode = partner.postalCode
            )
            if (result is SuccessResult<*>) {
                reduce(UpdatePartnerPhoneSuccess(newPhone))
                return true
            } else {
                // Any non-success result goes through handleApiError with a fixed fallback text.
                // handleApiError also clears requestLoading on the request-loading sheet.
                handleApiError((result as? ErrorResult)?.error.extractMessage() ?: "خطا در بروزرسانی شماره")
            }
        } catch (e: Exception) {
            _events.send(ShowSnackBarError(e.message ?: "خطای نامشخص"))
        }
        return false
    }

    /**
     * Copies card number, owner and IBAN from the stored user profile into the success sheet
     * state. It is called at init and again by clearInvoiceData, because that method wipes the
     * sheet state.
     */
    fun getCardInfo() {
        viewModelScope.launch {
            val userProfile = SharedPreferencesSettingFile.getUserProfile(context)

            _successSheetState.update {
                it.copy(
                    cardNumber = userProfile.cardNumber,
                    cardOwner = userProfile.cardOwner,
                    iban = userProfile.iban
                )
            }
        }
    }

    /**
     * On a limited plan, the warning is on when the remaining count is 20 or less and a multiple
     * of 5. For example, 20, 15 and 0 turn it on, while 17 and 25 do not. On an unlimited plan,
     * only the warning is cleared and remainingBills keeps its value.
     */
    fun getSubscriptionCount() {
        if (SharedPreferencesSettingFile.getIsLimited(context)) {
            val remaining = SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context)

            val remainingCountIsLessThan20AndMultiple = remaining <= 20 && remaining % 5 == 0
            _invoiceCreateInvoiceUiState.update {
                it.copy(
                    twentySubscriptionWarning = remainingCountIsLessThan20AndMultiple,
                    remainingBills = remaining
                )
            }
        } else {
            _invoiceCreateInvoiceUiState.update {
                it.copy(
                    twentySubscriptionWarning = false
                )
            }
        }
    }

    /**
     * Shows the next number as text. A last number of 41 gives "42", and no stored number gives an
     * empty string.
     */
    fun getLastInvoiceNumber() {
        viewModelScope.launch {
            val number = billInvNoteRepository.getLastInvoiceNumber()
            _invoiceCreateInvoiceUiState.update {
                it.copy(invoiceNumber = number?.let { n -> (n + 1).toString() } ?: "")
            }
        }
    }

    fun getInvoiceSettingOnboardingTooltip() {
        viewModelScope.launch {

        }
    }

    /**
     * Marks the tooltip as shown and done, then persists the flag. Because showSettingTooltip
     * becomes true, submitInvoice no longer stops at the tooltip gate.
     */
    fun onOnboardingStepCompleted() {
        viewModelScope.launch {
            _invoiceOnboardingState.update {
                it.copy(showSettingTooltip = true, isSettingTooltipDone = true)
            }
            invoiceSettingToolTipActions.setInvoiceSettingTooltip(true)
        }
    }

    /**
     * A missing book key stops the method. An empty key takes the first book from the full list,
     * and a key whose book cannot be loaded also stops the method. The currency symbol is looked
     * up per book by its hex id.
     */
    fun getUserData() {
        viewModelScope.launch {
            val bookId = SharedPreferencesSettingFile.getActiveBookKey() ?: return@launch
            val book =
                if (bookId.isEmpty()) bookRepository.getAllBooksAsync().first()
                else bookRepository.loadABookAsync(bookId) ?: return@launch
            val phone = SharedPreferencesSettingFile.getphone(context)
            val currencySymbol =
                SharedPreferencesSettingFile.getCurrencySymbolOfBook(book.bookId.toHexString())
            val userName = SharedPreferencesSettingFile.getUserName()
            _invoiceCreateInvoiceUiState.update {
                // Only an exact match with the stored Toman symbol string selects TOMAN; any other
                // value, null included, selects RIAL. Trailing whitespace is trimmed from the user
                // name.
                it.copy(
                    activeBook = book,
                    currency = if (currencySymbol == "تومان") CurrencyUnit.TOMAN else CurrencyUnit.RIAL,
                    userPhoneNumber = phone,
                    username = userName?.trimEnd()
                )
            }
        }
    }

    /**
     * Single entry point for UiIntents. Most branches update state synchronously;
     * ResetPartnerIfNotSelected and DeferredIntent launch coroutines.
     */
    fun reduce(intent: UiIntent) {
        when (intent) {
            is SelectPartner -> {
                val name = intent.name
                val isSelected = intent.isSelected
                // A selected partner shows the phone field, and addNewPartner stays false. An
                // unselected but non-empty name is treated as a new partner and also shows the
                // phone field. An empty, unselected name turns both off.
                val showPhoneNumber = isSelected || name.isNotEmpty()
                _invoiceCreateInvoiceUiState.update {
                    it.copy(
                        addNewPartner = !isSelected && name.isNotEmpty(),
                        shouldShowPhoneNumberField = showPhoneNumber
                    )
                }
                _createInvoiceFormState.update {
                    it.copy(
                        partnerName = name,
                        partnerId = intent.partnerId,
                        isPartnerSelected = intent.isSelected,
                        partnerPhone = intent.phone,
                        partnerBalance = intent.balance
                    )
                }
            }

            is SetPaymentMethod -> _createInvoiceFormState.update { it.copy(paymentMethod = intent.paymentMethod) }

            is SetCheque -> _createInvoiceFormState.update { it.copy(cheque = intent.cheque) }

            // yield lets other work queued on the dispatcher run first, so a selection made in the
            // meantime is seen before the typed name is discarded. The name is cleared only when
            // no partner is selected and no new partner is being added.
            ResetPartnerIfNotSelected -> {
                viewModelScope.launch {
                    yield()
                    if (!createInvoiceFormState.value.isPartnerSelected &&
                        !invoiceCreateInvoiceUiState.value.addNewPartner
                    ) {
                        onPartnerSearch("")
                        _createInvoiceFormState.update { it.copy(partnerName = "") }
                    }
                }
            }

            is DeferredIntent -> {
                viewModelScope.launch {
                }
            }

            is SetAddNewPartner -> _invoiceCreateInvoiceUiState.update { it.copy(addNewPartner = intent.isNew) }

            is SetShowPhoneNumber -> _invoiceCreateInvoiceUiState.update { it.copy(shouldShowPhoneNumberField = intent.show) }

            is UpdatePartnerPhoneSuccess -> _createInvoiceFormState.update { it.copy(partnerPhone = intent.phone) }

            // Resets everything, then fetches the last invoice number again, because
            // clearInvoiceData does not reset invoiceNumber.
            ClearInvoice -> {
                clearInvoiceData()
                getLastInvoiceNumber()
            }

            is SetDate -> _createInvoiceFormState.update { it.copy(date = intent.date) }

            is UpdateDescription2 -> {
                // The description is written both to the form and to reportDescription, which
                // createInvoicePdf puts on the PDF.
                val description = intent.description
                _createInvoiceFormState.update { it.copy(description = description) }
                setInvoiceReportDescription(description)
            }

            is EditInvoice -> {
                val invoiceItem = intent.invoiceItem
                val bill = invoiceItem.bill
                // Loading is skipped when this invoice is already the one being edited. fetchItems
                // appends lines, so loading the same invoice again would duplicate them.
                if (invoiceCreateInvoiceUiState.value.invoiceId != bill.toInvoiceInfo().id) {
                    _invoiceCreateInvoiceUiState.update {
                        it.copy(
                            invoiceMode = InvoiceMode.Edit,
                            settlementType = if (bill.toInvoiceInfo().paidAmount.isNotZeroOrNUll()) {
                                // A non-zero paid amount means CHEQUE when a cheque is attached
                                // and CASH otherwise. A zero or null paid amount means CREDIT.
                                if (invoiceItem.cheque.isNotNull()) SettlementType.CHEQUE else SettlementType.CASH
                            } else SettlementType.CREDIT
                        )
                    }
                    getPartnerWithBookFromDB(invoiceItem)
                }
            }

            is LoadInvoice -> {
                // The partner the invoice was started from is filled in and locked, so picks from
                // the partner list are ignored.
                val invoice = intent.invoice
                // partnerBalance falls back to 0 when the invoice carries no balance.
                // isPartnerSelected follows whether a partnerId is present.
                _invoiceCreateInvoiceUiState.update { it.copy(isPartnerLocked = true) }
                _createInvoiceFormState.update {
                    it.copy(
                        partnerName = invoice.partnerName,
                        partnerId = invoice.partnerId,
                        isPartnerSelected = invoice.partnerId != null,
                        partnerPhone = invoice.partnerPhoneNumber,
                        partnerBalance = invoice.balance ?: 0L
                    )
                }
            }

            is SelectPartnerFromList -> {
                val partner = intent.partner
                // Ignored while the partner is locked by LoadInvoice. The phone field is shown
                // only when the picked partner has no phone number.
                if (!invoiceCreateInvoiceUiState.value.isPartnerLocked) {
                    val showPhoneNumber = partner.phone.isNullOrEmpty()
                    _invoiceCreateInvoiceUiState.update {
                        it.copy(
                            addNewPartner = false,
                            shouldShowPhoneNumberField = showPhoneNumber,
                            isPartnerLocked = false
                        )
                    }
                    _createInvoiceFormState.update {
                        it.copy(
                            partnerName = partner.name,
                            partnerId = partner.partnerId.toHexString(),
                            isPartnerSelected = true,
                            partnerPhone = partner.phone,
                            partnerBalance = partner.balance ?: 0L
                        )
                    }
                }
            }
        }
    }

    /**
     * send suspends until a collector takes the effect, so it runs inside a coroutine rather than
     * blocking the caller.
     */
    fun sendEvent(event: UiEffect) {
        viewModelScope.launch {
            _events.send(event)
        }
    }

    /**
     * Returns the screen to a blank create state: sheet data, form, request sheet, product lines
     * and screen flags are reset. getCardInfo is called after the sheet reset because that reset
     * wipes the card fields. A new localId is made on each clear. invoiceNumber and editedProduct
     * are left untouched.
     */
    fun clearInvoiceData() {
        _successSheetState.update { InvoiceFormData() }
        getCardInfo()
        _createInvoiceFormState.update { CreateInvoiceFormState() }
        clearShowSuccessSheetData()
        _productList.update { ProductListState() }
        _invoiceCreateInvoiceUiState.update {
            it.copy(
                showInvoiceOptions = false,
                showDiscountOption = false,
                invoiceMode = InvoiceMode.Create,
                invoiceId = null,
                addNewPartner = false,
                shouldShowPhoneNumberField = false,
                settlementType = SettlementType.CREDIT,
                localId = ObjectId().toHexString(),
                pendingAttachments = emptyPendingAttachments()
            )
        }
        onPartnerSearch("")
    }

    fun clearShowSuccessSheetData() =
        _showSuccessSheetState.update { SuccessSheetState() }

    /**
     * Appends without checking for duplicates; findProductById and findProductByName answer that
     * question separately.
     */
    fun addProduct(invoiceProduct: InvoiceProduct) {
        _productList.update {
            it.copy(products = it.products + invoiceProduct)
        }
    }

    /**
     * Removes the item first and inserts it at to in the shortened list. For example, [A, B, C]
     * with from 0 and to 2 gives [B, C, A]. Both indices must be in range, or the list call
     * throws.
     */
    fun moveItem(from: Int, to: Int) =
        _productList.update { currentValue ->
            val mutableList = currentValue.products.toMutableList()
            mutableList.add(to, mutableList.removeAt(from))
            currentValue.copy(products = mutableList)
        }

    /**
     * An index outside the list leaves the state unchanged.
     */
    fun removeProductAt(index: Int) {
        _productList.update {
            if (index >= 0 && index < it.products.size) {
                it.copy(
                    products = it.products.filterIndexed { position, _ -> position != index }
                )
            } else it
        }
    }

    /**
     * Works on a copy of the list, and an index outside the list leaves the state unchanged.
     */
    fun replaceProduct(index: Int, updatedProduct: InvoiceProduct) =
        _productList.update { currentState ->
            if (index in currentState.products.indices) {
                val updatedList = currentState.products.toMutableList().apply {
                    this[index] = updatedProduct
                }
                currentState.copy(products = updatedList)
            } else {
                currentState
            }
        }


    fun findProductById(productId: String): Boolean =
        productList.value.products.any { it.id == productId }

    /**
     * Only the argument is passed through normalizeName; each stored name is compared exactly as
     * it is.
     */
    fun findProductByName(productName: String): Boolean =
        productList.value.products.any { it.productName == normalizeName(productName) }


    /**
     * Optionally saves the card details to the profile, then builds the report body and downloads
     * the invoice PDF. Outside onboarding the file is stored in the sheet state; during onboarding
     * it is sent as a ShowFile effect.
     */
    fun createInvoicePdf(uiCardNumber: String, uiCardOwner: String, uiIban: String) {
        // The snapshot is taken before launching, so the card flag and report description are the
        // values at call time.
        val state = successSheetState.value
        viewModelScope.launch {
            _successSheetState.update { it.copy(isPdfReady = false, isPdfLoading = true) }

            // When the card is left off the PDF, a PictureDownloadError is made up locally. That
            // lets the flow go on to the PDF without a profile update.
            val updateResult: ApiResult<Any?> = if (!state.shouldContainCard) {
                PictureDownloadError(Unit)
            } else {
                val userProfile = SharedPreferencesSettingFile.getUserProfile(context).apply {
                    // UI values override stored ones only when they are non-blank. An IBAN of just
                    // "IR" counts as unset, the same rule setCardInfo uses.
                    cardNumber = uiCardNumber.takeIf { it.isNotBlank() } ?: cardNumber
                    cardOwner = uiCardOwner.takeIf { it.isNotBlank() } ?: cardOwner
                    iban = uiIban.takeIf { it.isNotBlank() && it != "IR" } ?: iban
                }
                upsertCardBank(userProfile)
            }

            // On JsonPayload or DefaultPlaceholder no PDF is requested.
            when (updateResult) {
                is JsonPayload, is DefaultPlaceholder -> return@launch
                is PictureDownloadError -> Unit
            }

            // A missing partner id becomes an empty string for the balance lookup.
            val partnerId = createInvoiceFormState.value.partnerId ?: ""
            val balance = partnerRepository.getPartnerBalance(partnerId)

            // invoiceId must already be set, either by the edit flow or by setInvoiceId, because
            // it is read with !!. The card fields passed here are the raw UI values, not the
            // merged profile.
            val invoicePdfModel = InvoiceReportBody.getInvoiceReportBody(
                context = context,
                partnerId = ObjectId(createInvoiceFormState.value.partnerId),
                invoiceId = invoiceCreateInvoiceUiState.value.invoiceId!!,
                runningBalance = balance,
                showCardInfo = state.shouldContainCard,
                cardNumber = uiCardNumber,
                cardOwnerName = uiCardOwner,
                iban = uiIban,
                description = state.reportDescription
            )

            val pdfFile = reportsRepository.downloadAnInvoicePDF2(
                invoicePdfModel,
                state.shouldContainCard,
            )

            // On an error, a fixed snackbar is shown and the PDF flags and file are cleared.
            // LoadingState changes nothing.
            when (pdfFile) {
                is ErrorResult -> {
                    _events.send(ShowSnackBarError("خطا در دریافت فایل"))
                    _successSheetState.update {
                        it.copy(isPdfReady = false, isPdfLoading = false, pdfFile = null)
                    }
                }

                is LoadingState -> Unit
                is SuccessResult -> {

                    // Outside onboarding the file is kept in the sheet state, when it is a File,
                    // for the screen to show. During onboarding the request-loading sheet is
                    // closed and the raw data is sent as a ShowFile effect.
                    if (!invoiceOnboardingState.value.isOnboarding) {
                        _successSheetState.update {
                            it.copy(isPdfReady = true, isPdfLoading = false, pdfFile = pdfFile.data as? File)
                        }
                        return@launch
                    }
                    _showSuccessSheetState.update { it.copy(requestLoading = false) }
                    _events.send(ShowFile(pdfFile.data))
                }
            }
        }
    }

    /**
     * Loads the invoice's partner and sets invoiceId first, so a repeated EditInvoice check sees
     * it. It then rebuilds the form from the stored bill and starts fetchItems. The phone field is
     * shown when the partner name is empty or the partner was not found.
     */
    fun getPartnerWithBookFromDB(invoiceItem: BillItem) {
        viewModelScope.launch {
            val partnerMaps = partnerRepository.getPartnerWithBook(
                invoiceItem.bill.toInvoiceInfo().partnerId.toHexString()
            )
            _invoiceCreateInvoiceUiState.update {
                it.copy(
                    invoiceId = invoiceItem.bill.toInvoiceInfo().id,
                    shouldShowPhoneNumberField = partnerMaps?.name.isNullOrEmpty()
                )
            }
            // Tax and additional cost are passed through getMeQuantityRial with RIAL and the
            // current screen currency before they go into the form.
            val taxPrice = invoiceItem.invoice?.tax
                .getMeQuantityRial(CurrencyUnit.RIAL, invoiceCreateInvoiceUiState.value.currency)
            val additionalCost = invoiceItem.invoice?.additionalCost
                .getMeQuantityRial(CurrencyUnit.RIAL, invoiceCreateInvoiceUiState.value.currency)
            _invoiceCreateInvoiceUiState.update {
                it.copy(invoiceNumber = invoiceItem.invoice?.number?.toString() ?: "")
            }
            _createInvoiceFormState.update {
                val invoiceInfo = invoiceItem.bill.toInvoiceInfo()
                val summary = invoiceItem.invoice
                val bankAccount = invoiceItem.bankAccount
                // A brand-new CreateInvoiceFormState replaces the old one, so any field not listed
                // here goes back to its default.
                CreateInvoiceFormState(
                    partnerName = partnerMaps?.name,
                    partnerId = partnerMaps?.partnerId?.toHexString(),
                    isPartnerSelected = partnerMaps?.partnerId != null,
                    partnerPhone = partnerMaps?.phone?.toValidPhoneNo(),
                    date = invoiceInfo.date?.let { isoDateToIsoJalali(it) } ?: JalaliDate(),
                    partnerBalance = partnerMaps?.balance ?: 0L,
                    description = invoiceInfo.description ?: "",
                    attachments = invoiceInfo.attachments
                        .filter { path -> path != ".jpg" && path.isNotEmpty() }
                        .takeIf { list -> list.isNotEmpty() },
                    taxEnabled = summary?.tax.isNotZeroOrNUll(),
                    additionalCostEnabled = summary?.additionalCost.isNotZeroOrNUll(),
                    taxPrice = taxPrice,
                    additionalCost = if (summary?.additionalCost.isNotZeroOrNUll()) additionalCost.toString() else "",
                    additionalCostLabel = summary?.additionalCostLabel?.removePrefix("هزینه ") ?: "",
                    paymentMethod = bankAccount?.id?.let { id ->
                        SelectedPaymentMethod(
                            ObjectId(id.toHexString()),
                            bankAccount.name,
                            AccountType.fromValue(bankAccount.accountType.value)
                        )
                    },
                    cheque = invoiceItem.cheque?.toChequeModel()
                )
            }
            // Product lines are fetched last, after the form state is in place.
            fetchItems(invoiceItem.bill.toInvoiceInfo().id)
        }
    }

    /**
     * Runs on IO and appends each stored line to the product list in ascending discount order. The
     * percentage is computed for every item, even one with no discount; a zero price or quantity
     * gives a percentage of zero. For discount 3000, price 10000 and quantity 2:
     * 3000/10000 = 0.3, divided by 2 gives 0.15, times 100 gives 15.0.
     */
    fun fetchItems(billId: ObjectId) {
        viewModelScope.launch(Dispatchers.IO) {
            productRepository.getProductRecordsForInvoice(billId).sortedBy { it.record.discount }
                .forEach {
                    val product = it.product
                    val billItem = it.record
                    // The currency is read again for each item, so its value at that moment
                    // decides the conversion.
                    val currency = _invoiceCreateInvoiceUiState.value.currency

                    val getMeQuantityRial =
                        (billItem.discount
                            .getMeQuantityRial(CurrencyUnit.RIAL, currency))
                    // Both guards are needed because either divisor could be zero, and
                    // BigDecimal.divide throws ArithmeticException on a zero divisor. Ten digits
                    // are kept at each division, and the result is rounded to one decimal place.
                    val percent = if (BigDecimal(billItem.unitPrice).signum() == 0 ||
                        billItem.amount.signum() == 0
                    ) BigDecimal.ZERO else
                        BigDecimal(billItem.discount).divide(
                            BigDecimal(billItem.unitPrice),
                            10,
                            RoundingMode.HALF_UP
                        ).divide(billItem.amount.abs(), 10, RoundingMode.HALF_UP).multiply(
                            BigDecimal(100)
                        )
                            .setScale(1, RoundingMode.HALF_UP)
                    // amount is stored as its absolute value. Both discount texts stay empty when
                    // the discount is zero or null.
                    addProduct(
                        InvoiceProduct(
                            id = product.id.toHexString(),
                            productName = product.name,
                            description = product.desc,
                            unit = product.unit,
                            unitPriceRials = (billItem.unitPrice
                                .getMeQuantityRial(CurrencyUnit.RIAL, currency)),
                            amount = billItem.amount.abs(),
                            discountPriceText = if (billItem.discount
                                    .isNotZeroOrNUll()
                            ) getMeQuantityRial.toString() else "",
                            discountPercentText = if (
                                billItem.discount.isNotZeroOrNUll()
                            ) DecimalFormat(
                                "##0.#",
                                DecimalFormatSymbols(
                                    Locale.US
                                )
                            ).format(percent)
                            else ""
                        )
                    )
                }
        }
    }

    fun setAdditionalCost(additionalCost: String) =
        _createInvoiceFormState.update { it.copy(additionalCost = additionalCost) }

    fun setAdditionalCostEnabled(enable: Boolean) =
        _createInvoiceFormState.update { it.copy(additionalCostEnabled = enable) }

    fun setAdditionalCostLabel(additionalCostLabel: String) = _createInvoiceFormState.update {
        it.copy(additionalCostLabel = additionalCostLabel)
    }

    /**
     * Only non-blank values replace the current sheet fields, and "IR" alone counts as blank for
     * the IBAN. Nothing is persisted here; createInvoicePdf does that through upsertCardBank.
     */
    fun setCardInfo(number: String, owner: String, iban: String) =
        _successSheetState.update {
            it.copy(
                cardNumber = number.takeIf { value -> value.isNotBlank() } ?: it.cardNumber,
                cardOwner = owner.takeIf { value -> value.isNotBlank() } ?: it.cardOwner,
                iban = iban.takeIf { value -> value.isNotBlank() && value != "IR" } ?: it.iban
            )
        }

    fun setContactState(addNewPartner: Boolean, showPhoneNumber: Boolean) {
        _invoiceCreateInvoiceUiState.update {
            it.copy(
                addNewPartner = addNewPartner,
                shouldShowPhoneNumberField = showPhoneNumber
            )
        }
    }

    fun setDescription(desc: String) =
        _createInvoiceFormState.update { it.copy(description = desc) }

    fun setEditedProduct(index: Int?, editedProduct: InvoiceProduct?) =
        _editedProduct.update { EditedInvoiceItemState(index, editedProduct) }

    /**
     * createInvoicePdf needs this id, and the update path of submitInvoice uses it.
     */
    fun setInvoiceId(invoiceId: ObjectId?) =
        _invoiceCreateInvoiceUiState.update {
            it.copy(
                invoiceId = invoiceId
            )
        }

    fun setInvoiceReportDescription(description: String) =
        _successSheetState.update { it.copy(reportDescription = description) }

    /**
     * While this is true, submitInvoice skips the paywall check and createInvoicePdf sends the
     * file as an effect instead of storing it.
     */
    fun setOnBoardingInvoice(value: Boolean) =
        _invoiceOnboardingState.update { it.copy(isOnboarding = value) }

    fun setPartnerId(partnerId: ObjectId?) =
        _createInvoiceFormState.update { it.copy(partnerId = partnerId?.toHexString()) }

    fun setSettlementType(settlementType: SettlementType) =
        _invoiceCreateInvoiceUiState.update { it.copy(settlementType = settlementType) }

    fun setShouldContainCard(shouldContainCard: Boolean) =
        _successSheetState.update { it.copy(shouldContainCard = shouldContainCard) }

    fun setShowDiscountOption(showDiscountOption: Boolean) =
        _invoiceCreateInvoiceUiState.update { it.copy(showDiscountOption = showDiscountOption) }

    fun setShowInvoiceOptions(showInvoiceOptions: Boolean) =
        _invoiceCreateInvoiceUiState.update { it.copy(showInvoiceOptions = showInvoiceOptions) }

    fun setTaxEnabled(enable: Boolean) =
        _createInvoiceFormState.update { it.copy(taxEnabled = enable) }

    fun setTaxPrice(taxPrice: Long) =
        _createInvoiceFormState.update { it.copy(taxPrice = taxPrice) }

    fun setTwentySubscriptionWarning(value: Boolean) =
        _invoiceCreateInvoiceUiState.update { current ->
            current.copy(twentySubscriptionWarning = value)
        }

    /**
     * Checks run in this order: connectivity, bill quota, then the tooltip gate. Only after all
     * three does the loading sheet appear and the request go out.
     */
    fun submitInvoice(invoiceRequestBody: CreateInvoiceRequestBody) {
        viewModelScope.launch {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val isConnected = connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } ?: false
            } ?: false

            if (!isConnected) {
                _events.send(NavigationEffect.NoInternet)
                return@launch
            }
            // An exhausted quota leads to the paywall, except during onboarding.
            if (userCanCreateBill().not() && !invoiceOnboardingState.value.isOnboarding) {
                _events.send(NavigationEffect.Paywall)
                return@launch
            }
            // Only an explicit false stops here. The state then flips to true, so the next submit
            // passes this gate; null skips the gate entirely.
            if (invoiceOnboardingState.value.showSettingTooltip != null &&
                invoiceOnboardingState.value.showSettingTooltip == false
            ) {
                _invoiceOnboardingState.update {
                    it.copy(showSettingTooltip = true, isSettingTooltipDone = false)
                }
                return@launch
            }


            _showSuccessSheetState.update {
                it.copy(
                    requestLoadingText = "در حال ثبت فاکتور",
                    requestLoadingState = LoadStatus.Loading,
                    requestLoading = true
                )
            }

            // Create mode posts a new invoice. Any other mode updates the current invoice, sending
            // an empty bill id when invoiceId is null.
            val result =
                if (invoiceCreateInvoiceUiState.value.invoiceMode == InvoiceMode.Create) {
                    billInvNoteRepository.createEasyInvoice(
                        invoiceRequestBody = invoiceRequestBody,
                    )
                } else {
                    billInvNoteRepository.updateEasyInvoice(
                        billId = invoiceCreateInvoiceUiState.value.invoiceId?.toHexString() ?: "",
                        invoiceRequestBody = invoiceRequestBody,
                    )
                }

            when (result) {
                is ErrorResult -> {
                    val error = result.error.extractMessage() ?: ""
                    handleApiError(error)
                }

                is SuccessResult -> {
                    // Data that is not a BillWithBankTransaction becomes null. The partner's
                    // balance is read after saving and passed along with the invoice.
                    val invoice = result.data as? BillWithBankTransaction
                    val balance = partnerRepository.getPartnerBalance(invoice?.partnerId.toString())
                    updateSubscription(
                        data = invoice,
                        newBalance = balance
                    )
                }

                is LoadingState -> {}
            }
        }
    }

    /**
     * Collects the subscription-update flow from the API. A collector built with this ViewModel,
     * the saved invoice and the new balance handles it. from tags the caller and defaults to
     * CreateInvoice.
     */
    fun updateSubscription(
        from: String = "CreateInvoice",
        data: BillWithBankTransaction?,
        newBalance: Long,
    ) {
        viewModelScope.launch {
            apiRepository.updateSubscription(from).collect(SubscriptionUpdateCollector(this@CreateInvoiceViewModel, data, newBalance))
        }
    }

    /**
     * Card fields are saved locally only on PictureDownloadError with a non-null profile. The response is
     * returned unchanged either way.
     */
    suspend fun upsertCardBank(body: ProfileUpdateRequest): ApiResult<Any?> {
        val apiResponse = apiRepository.updateProfile(
            body
        )
        if (apiResponse is PictureDownloadError) {
            // The card values written to preferences come from the profile in the response, not
            // from body.
            val userProfile = apiResponse.data as UserProfile?
            userProfile?.let {
                SharedPreferencesSettingFile.setCardNumber(it.cardNumber)
                SharedPreferencesSettingFile.setCardOwnerName(it.cardOwner)
                SharedPreferencesSettingFile.setIban(it.iban)
            }
        }
        return apiResponse
    }

    /**
     * An unlimited plan always allows a bill. A limited plan allows one only while the stored
     * remaining count is above zero, so a count of 0 sends submitInvoice to the paywall.
     */
    fun userCanCreateBill(): Boolean {

        val isLimited = SharedPreferencesSettingFile.getIsLimited(context)

        return if (isLimited) {
            SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context) > 0
        } else true
    }
}
