/*
 * Drives the screen for creating or editing a single income or expense record, keeping the whole
 * form in one StateFlow and sending one-off messages such as snackbars through a separate shared
 * flow. The UI sends user actions to reduce, which either changes the state directly or hands off
 * to helpers for categories, accounts and submission. Two search pipelines feed paged lists: the
 * category query and type flows produce categoriesPagingFlow, and the account search state
 * produces accountList. Submitting validates a snapshot of the state, checks the network and the
 * subscription quota, then creates or updates the record and moves the success sheet from loading
 * to success. The subscription warning is computed from values in shared preferences, both at
 * construction and after each form reset or successful submit.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali as isoDateToIsoJalali2
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.domain.usecase.ValidateCreateIncomeExpenseRecordUseCase
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.create_bill_invoice.usecase.search.debounceAndSearch
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.AttachmentData
import unnamed.BankAccountInfo
import unnamed.BankSmsSyncHelper
import unnamed.CategoryCreated
import unnamed.CategoryEntry
import unnamed.CreateBankAccountBody
import unnamed.CreateCategoryUseCase
import unnamed.CreateIncomeExpenseIntent
import unnamed.CreateIncomeExpenseUiState
import unnamed.CreateOrUpdateIncomeExpenseRecordParams
import unnamed.GetIncomeExpenseCategoryByIdUseCase
import unnamed.IncomeExpenseCategoryInteractor
import unnamed.IncomeExpenseNavArgs
import unnamed.IncomeExpenseRecordCreator
import unnamed.JalaliDate
import unnamed.LoadStatus
import unnamed.LocalIdUtils
import unnamed.NoInternetConnection
import unnamed.PaymentMethodUseCase
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState
import unnamed.ProductRecordsExporter
import unnamed.RepositoryHolder
import unnamed.ShowSnackBar
import unnamed.SuccessResult
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SubscriptionLimitReached
import unnamed.SuccessSheetState
import org.bson.types.ObjectId

/**
 * Each form field is held in CreateIncomeExpenseUiState and changed only through copy inside
 * update, so concurrent coroutine updates never overwrite each other's fields.
 */
@HiltViewModel
class CreateIncomeExpenseViewModel @Inject constructor(
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val bankAccountRepository: BankAccountRepository,
    private val createIncomeExpenseRecordUseCase: IncomeExpenseRecordCreator,
    private val updateIncomeExpenseRecordUseCase: ProductRecordsExporter,
    private val getIncomeExpenseCategoriesListUseCase: IncomeExpenseCategoryInteractor,
    private val createCategoryUseCase: CreateCategoryUseCase,
    private val getIncomeExpenseCategoryByIdUseCase: GetIncomeExpenseCategoryByIdUseCase,
    private val validateCreateIncomeExpenseRecordUseCase: ValidateCreateIncomeExpenseRecordUseCase,
    private val saveSmsConnectionAndSyncUseCase: BankSmsSyncHelper,
    private val getCategoryIconsUseCase: RepositoryHolder,
    private val apiRepository: ApiRepository,
    savedStateHandle: SavedStateHandle,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * These remember the arguments of the last Init intent so that repeating the same Init does
     * not reset the type, the category or the create id; both start null, so the first Init always
     * runs.
     */
    private var initializedType: IncomeExpenseCategoryType? = null
    private var initializedCategoryId: String? = null
    /**
     * Sent only when creating a record. It changes only on Init with new arguments and on
     * clearForm, so after a failed submit a retry sends the same id again.
     */
    private var createRecordLocalId: String = LocalIdUtils.newLocalId()

    /**
     * An unknown or missing type string makes valueOf throw; runCatching turns that into null, and
     * the form falls back to INCOME.
     */
    private val initialType: IncomeExpenseCategoryType = savedStateHandle.get<String>(TYPE_ARG_KEY)
        ?.let { raw -> runCatching { IncomeExpenseCategoryType.valueOf(raw) }.getOrNull() }
        ?: IncomeExpenseCategoryType.INCOME

    private val _uiState = MutableStateFlow(
        CreateIncomeExpenseUiState(
            type = initialType,
        ),
    )
    val uiState: StateFlow<CreateIncomeExpenseUiState> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer, so anything emitted while nothing is collecting, such as a
     * snackbar, is dropped rather than queued.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    private val _accountSearchUiState = MutableStateFlow(
        PaymentTypeSearchUiState(
            searchParams = PaymentTypeSearchParams(),
            isSearchLoading = false,
        ),
    )
    val accountSearchUiState = _accountSearchUiState.asStateFlow()

    /**
     * Writing to either flow, which only loadCategories does, restarts the category paging
     * pipeline below.
     */
    private val categorySearchQueryFlow = MutableStateFlow("")
    private val categoryTypeFlow = MutableStateFlow(initialType)

    /**
     * Every change to the query or the type is held for 250 ms, so fast typing starts one fetch
     * instead of many, and flatMapLatest cancels the fetch for an older pair. cachedIn keeps the
     * loaded pages in viewModelScope so they survive collectors resubscribing.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val categoriesPagingFlow = categorySearchQueryFlow
        .combine(categoryTypeFlow) { search, type -> search to type }
        .debounce(250)
        .flatMapLatest { (search, type) ->
            getIncomeExpenseCategoriesListUseCase.fetchCategories(search, type)
        }
        .cachedIn(viewModelScope)

    /**
     * Only the search params of the account search state reach the search; the trailing lambda
     * clears both account loading flags, and debounceAndSearch decides when it runs. Eagerly
     * sharing starts the search when the ViewModel is built, and the list starts as empty
     * PagingData.
     */
    val accountList = _accountSearchUiState
        .map { it.searchParams }
        .debounceAndSearch(viewModelScope, paymentMethodUseCase) {
            _accountSearchUiState.update { it.copy(isSearchLoading = false) }
            _uiState.update { it.copy(isAccountLoading = false) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PagingData.empty(),
        )

    /**
     * The subscription warning and the icon list are loaded before the UI sends any intent.
     */
    init {
        getSubscriptionCount()
        loadCategoryIcons()
    }

    /**
     * Resets the form after a record is saved so another one can be entered. The type and the
     * selected category are kept, and the new local id makes the next create count as a separate
     * record.
     */
    private fun clearForm() {
        createRecordLocalId = LocalIdUtils.newLocalId()
        // A form that still has a category moves focus to the amount field; a form without one
        // opens the category drawer instead.
        _uiState.update {
            it.copy(
                recordId = null,
                recordDate = JalaliDate(),
                categorySearchText = "",
                selectedAccount = null,
                accountSearchText = "",
                amount = "",
                description = "",
                categoryError = null,
                amountError = null,
                accountValidationError = false,
                smsId = null,
                showCategoryDrawer = it.selectedCategory == null,
                requestAmountFocus = it.selectedCategory != null,
                hasAmount = false,
            )
        }
        // The remaining quota may have dropped after the last submit, so the warning is computed
        // again.
        getSubscriptionCount()
    }

    /**
     * For an unlimited user the warning is switched off and its count set to zero. Otherwise the
     * remaining count from preferences is stored and the warning is shown only at multiples of
     * five up to 20: 20, 15, 10, 5 and 0 show it, while 17 or 25 do not.
     */
    fun getSubscriptionCount() {
        if (!SharedPreferencesSettingFile.getIsLimited(context)) {
            _uiState.update { currentState ->
                currentState.copy(
                    isOpenedShowSubscriptionWarnings = false,
                    subscriptionWarningsState = 0,
                )
            }
        } else {
            val numberOfRemainingLimitedProducts =
                SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context)
            val shouldShow = numberOfRemainingLimitedProducts <= 20 &&
                    numberOfRemainingLimitedProducts % 5 == 0

            _uiState.update { currentState ->
                currentState.copy(
                    isOpenedShowSubscriptionWarnings = shouldShow,
                    subscriptionWarningsState = numberOfRemainingLimitedProducts
                )
            }
        }
    }

    /**
     * Lets the UI open or close the warning dialog without changing the stored count.
     */
    fun setTwentySubscriptionWarning(value: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isOpenedShowSubscriptionWarnings = value
            )
        }
    }

    /**
     * Keeps the success sheet visible (requestLoading true) but switches it from loading to
     * success; DismissSuccessSheet later resets it to its default state.
     */
    fun handleSubmissionSuccess() {
        _uiState.update { currentState ->
            currentState.copy(
                isSubmitting = false,
                successSheetState = currentState.successSheetState.copy(
                    requestLoadingState = LoadStatus.Success,
                    requestLoading = true,
                )
            )
        }
        viewModelScope.launch { getSubscriptionCount() }
    }

    /**
     * The single entry point for UI actions. Plain field edits update the state at once, while the
     * other actions go to helpers that may start coroutines.
     */
    fun reduce(intent: CreateIncomeExpenseIntent) {
        when (intent) {
            is CreateIncomeExpenseIntent.Init -> init(intent.type, intent.categoryId)
            is CreateIncomeExpenseIntent.InitEdit -> {
                val details = intent.record
                val initialType = details.type
                // Fills the form from an existing record; recordId being non-null later makes
                // submit update instead of create. The stored amount is turned positive and
                // divided by 10 with Long division, so -125003 shows as "12500". An account id
                // that is not a valid ObjectId hex string leaves no account selected.
                updateUi {
                    it.copy(
                        recordId = details.id,
                        type = initialType,
                        recordDate = isoDateToIsoJalali2(details.date),
                        selectedCategory = CategoryEntry(
                            details.categoryId,
                            details.categoryName,
                            details.categoryIcon,
                            initialType,
                            0L,
                            0,
                            false,
                            false,
                        ),
                        selectedAccount = details.bankAccountId
                            ?.takeIf { accountId -> ObjectId.isValid(accountId) }
                            ?.let {
                                BankAccountInfo(
                                    ObjectId(it),
                                    details.bankAccountName,
                                    details.amount,
                                    AccountType.BANK,
                                )
                            },
                        amount = (abs(details.amount) / 10).toString(),
                        description = details.description.orEmpty(),
                        hasAmount = true,
                    )
                }
            }
            is CreateIncomeExpenseIntent.DateChanged -> _uiState.update {
                it.copy(recordDate = intent.date)
            }
            is CreateIncomeExpenseIntent.CategorySelected -> _uiState.update {
                it.copy(selectedCategory = intent.category, categoryError = null)
            }
            CreateIncomeExpenseIntent.CategoryCleared -> _uiState.update {
                it.copy(selectedCategory = null)
            }
            is CreateIncomeExpenseIntent.CategorySearchChanged -> {
                val searchText = intent.text
                _uiState.update { it.copy(categorySearchText = searchText) }
                loadCategories(_uiState.value.type, searchText)
            }
            is CreateIncomeExpenseIntent.CreateCategory -> onCreateCategory(intent.name, intent.icon)
            is CreateIncomeExpenseIntent.AmountChanged -> {
                // Digits only, so "1,250a" becomes "1250". hasAmount is set once the amount is
                // non-zero and is not cleared here when the user later deletes it; only clearForm
                // clears it.
                val amount = sanitizeAmount(intent.amount)
                if ((amount.toLongOrNull() ?: 0L) != 0L) {
                    _uiState.update { it.copy(hasAmount = true) }
                }
                // Typing clears the amount validation error until the next submit checks it again.
                _uiState.update { it.copy(amount = amount, amountError = null) }
            }
            is CreateIncomeExpenseIntent.AccountSelected -> _uiState.update {
                it.copy(selectedAccount = intent.account)
            }
            CreateIncomeExpenseIntent.AccountCleared -> _uiState.update {
                it.copy(selectedAccount = null)
            }
            is CreateIncomeExpenseIntent.AccountSearchChanged -> {
                val searchText = intent.text
                _uiState.update { it.copy(accountSearchText = searchText) }
                // The text shown in the field is stored first, then the search runs without an
                // account type filter, since paymentType defaults to null.
                onAccountSearch(searchText)
            }
            is CreateIncomeExpenseIntent.CreateAccount -> createPaymentMethod(
                accountName = intent.accountName,
                initialBalanceInToman = intent.initialBalance,
            )
            is CreateIncomeExpenseIntent.DescriptionChanged -> _uiState.update {
                it.copy(description = intent.description)
            }
            is CreateIncomeExpenseIntent.Submit -> submit(intent.attachments)
            is CreateIncomeExpenseIntent.DismissSuccessSheet -> _uiState.update {
                it.copy(successSheetState = SuccessSheetState())
            }
            is CreateIncomeExpenseIntent.ClearForm -> clearForm()
            is CreateIncomeExpenseIntent.CategorySheetShown -> _uiState.update {
                it.copy(showCategoryDrawer = false)
            }
            is CreateIncomeExpenseIntent.AmountFocusHandled -> _uiState.update {
                it.copy(requestAmountFocus = false)
            }
        }
    }

    /**
     * Prefills the form from navigation arguments. A null date keeps the current date, while a
     * null amount or description clears the field to an empty string. The amount is made positive,
     * so -5000 becomes "5000".
     */
    fun setNavArgs(args: IncomeExpenseNavArgs) {
        val amount = args.amount?.let { abs(it.toLong()).toString() } ?: ""
        _uiState.update {
            it.copy(
                recordDate = args.date?.let { date -> isoDateToIsoJalali(date) } ?: it.recordDate,
                amount = amount,
                description = args.description ?: "",
                smsId = args.smsId,
            )
        }
    }

    /**
     * Sets the record type and, if one is given, loads the preselected category. When a category
     * id is given, the amount field gets focus; when it is not, the category drawer opens.
     */
    private fun init(type: IncomeExpenseCategoryType, initialCategoryId: String?) {
        // Skips the whole body when the type and the category id equal the last Init, so repeated
        // Init intents with the same arguments change nothing.
        if (
            initializedType != type ||
            initializedCategoryId != initialCategoryId
        ) {
            initializedType = type
            initializedCategoryId = initialCategoryId
            // A new type or category means a new record to create, so it gets a fresh local id.
            createRecordLocalId = LocalIdUtils.newLocalId()

            _uiState.update {
                it.copy(
                    type = type,
                    categoryError = null,
                    showCategoryDrawer = initialCategoryId == null,
                    requestAmountFocus = initialCategoryId != null,
                )
            }
            loadCategories(type, "")

            // Only the first value of the category flow is used. A failure the use case returns
            // and an exception thrown while collecting both end in a snackbar, with a fixed
            // fallback message when the error has none.
            initialCategoryId?.let { categoryId ->
                viewModelScope.launch {
                    try {
                        getIncomeExpenseCategoryByIdUseCase(categoryId).first()
                            .onSuccess { categoryEntry ->
                                _uiState.update { state ->
                                    state.copy(selectedCategory = categoryEntry)
                                }
                            }
                            .onFailure { error ->
                                _events.emit(
                                    ShowSnackBar(error.message ?: "خطا در دریافت دسته\u200cبندی")
                                )
                            }
                    } catch (e: Exception) {
                        _events.emit(ShowSnackBar(e.message ?: "خطا در دریافت دسته\u200cبندی"))
                    }
                }
            }
        }
    }

    /**
     * Writing the type and query flows is what makes categoriesPagingFlow fetch again; the query
     * is also copied into the state so the search field shows it.
     */
    private fun loadCategories(type: IncomeExpenseCategoryType, searchText: String) {
        categoryTypeFlow.value = type
        categorySearchQueryFlow.value = searchText
        _uiState.update { currentState ->
            currentState.copy(
                categorySearchText = searchText,
            )
        }
    }

    /**
     * Loads the icon list once; the result replaces categoryIcons in the state.
     */
    private fun loadCategoryIcons() {
        viewModelScope.launch {
            getCategoryIconsUseCase.repository.getIcons().also { categoryIcons ->
                _uiState.update { currentState ->
                    currentState.copy(
                        categoryIcons = categoryIcons,
                    )
                }
            }
        }
    }

    /**
     * Finds a drawable by its resource name at runtime. getIdentifier returns 0 when no drawable
     * has that name, so an unknown name gets the default category icon.
     */
    fun getIconRes(iconName: String): Int {
        val resId = context.resources.getIdentifier(
            iconName,
            "drawable",
            context.packageName,
        )

        return if (resId != 0) resId else R.drawable.ic_product_category
    }

    /**
     * Replacing the account search state with new params is what triggers accountList's search.
     * Unchanged text and type are ignored, so a repeated call does not set the loading flag again.
     */
    fun onAccountSearch(text: String, paymentType: AccountType? = null) {
        val currentParams = _accountSearchUiState.value.searchParams
        if (
            currentParams.searchText != text ||
            currentParams.paymentType != paymentType
        ) {
            // The whole search state is replaced rather than copied, and isSearchLoading stays
            // true until the accountList callback clears it.
            _accountSearchUiState.update {
                PaymentTypeSearchUiState(
                    searchParams = PaymentTypeSearchParams(
                        searchText = text,
                        paymentType = paymentType,
                    ),
                    isSearchLoading = true,
                )
            }
        }
    }

    /**
     * Creates a bank account and selects it in the form. The same localId hex string is placed in
     * the request body and also passed as a separate argument.
     */
    private fun createPaymentMethod(
        accountName: String,
        initialBalanceInToman: String,
        accountDescription: String = "",
        localId: ObjectId = ObjectId(),
    ) {
        viewModelScope.launch {
            // The connection check comes before isLoading is set, so an offline attempt leaves the
            // loading flag untouched.
            if (!isNetworkAvailable(context)) {
                _events.emit(ShowSnackBar("خطا در اتصال به اینترنت"))
                return@launch
            }

            _uiState.update { state ->
                state.copy(isLoading = true)
            }

            // The initial balance goes to the repository as the raw string from the intent,
            // unparsed.
            val result = bankAccountRepository.createBankAccount(
                CreateBankAccountBody(
                    accountName,
                    accountDescription,
                    localId.toHexString(),
                ),
                initialBalanceInToman,
                localId.toHexString(),
            )

            when (result) {
                is SuccessResult -> {
                    // If the response has no data, the mapped account is null and the current
                    // selection is cleared.
                    val createdAccount = result.data?.toEntity()

                    _uiState.update { state ->
                        state.copy(
                            selectedAccount = createdAccount,
                            accountSearchText = "",
                            isLoading = false,
                        )
                    }
                    // Resets the account search to an empty query so the list is searched again
                    // and can include the new account.
                    onAccountSearch("")
                    _events.emit(ShowSnackBar("حساب با موفقیت ایجاد شد"))
                }

                is ErrorResult -> {
                    _uiState.update { state ->
                        state.copy(isLoading = false)
                    }
                    _events.emit(ShowSnackBar("خطا در ایجاد حساب"))
                }

                is LoadingState -> Unit
            }
        }
    }

    /**
     * Creates a category of the form's current type and selects it. isCategoryLoading is cleared
     * before the result is checked, so success and failure both turn off the spinner.
     */
    private fun onCreateCategory(name: String, icon: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    isCategoryLoading = true,
                )
            }

            val result = createCategoryUseCase.createCategory(
                name,
                icon,
                _uiState.value.type,
            )

            // The state is read again after the suspend call, so later updates start from the
            // newest state rather than from the state before the request.
            _uiState.update { currentState ->
                currentState.copy(
                    isCategoryLoading = false,
                )
            }

            result
                .onSuccess { createdCategory ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            categorySearchText = "",
                            selectedCategory = createdCategory,
                            categoryError = null,
                        )
                    }
                    _events.emit(CategoryCreated)
                    _events.emit(ShowSnackBar("دسته\u200cبندی جدید با موفقیت ایجاد شد."))

                    // Clearing the query reloads the full category list for the current type.
                    loadCategories(_uiState.value.type, "")
                }
                .onFailure { error ->
                    _events.emit(
                        ShowSnackBar(error.message ?: "خطای ناشناخته در ایجاد دسته\u200cبندی"),
                    )
                }
        }
    }

    /**
     * Keeps only characters that Char.isDigit accepts, so signs, separators and decimal points are
     * removed.
     */
    private fun sanitizeAmount(value: String): String =
        value.filter(Char::isDigit)

    /**
     * Validates the form as it is now, and if it passes, creates or updates the record in a
     * coroutine. The state is read once into currentState, so edits made while the request is
     * running do not change what is sent.
     */
    private fun submit(attachmentDataImages: List<AttachmentData>) {
        val currentState = _uiState.value
        // The validator gets the nullable category id, the amount string and the attachments. It
        // returns per-field errors, an optional general message and the parsed amount.
        val params = validateCreateIncomeExpenseRecordUseCase(
            currentState.selectedCategory?.id,
            currentState.amount,
            attachmentDataImages,
        )

        _uiState.update {
            it.copy(
                categoryError = params.categoryError,
                amountError = params.amountError,
            )
        }

        val errorMessage = params.errorMessage
        if (errorMessage != null) {
            viewModelScope.launch {
                _events.emit(ShowSnackBar(errorMessage))
            }
        }

        // Any error stops the submit. The field errors are already shown in the state, and a
        // general message is already being sent as a snackbar.
        if (params.categoryError != null || params.amountError != null || errorMessage != null) {
            return
        }

        // Only attachments marked as successful and that have a file name are sent, as their file
        // names.
        val imageIds = attachmentDataImages
            .filter(AttachmentData::isSuccess)
            .mapNotNull(AttachmentData::fileName)

        // The checks run in this order: network, then quota. An edit (recordId set) skips the
        // quota check, so editing works even when no creates remain.
        viewModelScope.launch {
            if (!isNetworkAvailable(context)) {
                _events.emit(NoInternetConnection)
                return@launch
            }

            // A limited user with zero remaining creates gets a limit event and no request is
            // sent.
            if (currentState.recordId == null && !userCanCreateIncomeExpense()) {
                _events.emit(SubscriptionLimitReached)
                return@launch
            }

            // Opens the success sheet in its loading state before the request starts.
            _uiState.update { state ->
                state.copy(
                    isSubmitting = true,
                    successSheetState = state.successSheetState.copy(
                        requestLoadingText = "در حال ثبت اطلاعات",
                        requestLoadingState = LoadStatus.Loading,
                        requestLoading = true,
                    ),
                )
            }

            // The sign encodes the type: an income of 5000 is sent as 5000 and an expense of 5000
            // as -5000. A null parsed amount is sent as 0.
            val finalAmount = if (currentState.type == IncomeExpenseCategoryType.INCOME) {
                params.amount ?: 0L
            } else {
                params.amount?.let { -1L * it } ?: 0L
            }

            // The !! assumes a category is selected; reaching this line requires the validator to
            // have returned no categoryError for that nullable id. A blank description is sent as
            // null, and the local id is sent only for a new record.
            val requestParams = CreateOrUpdateIncomeExpenseRecordParams(
                currentState.recordId,
                currentState.type,
                currentState.selectedCategory!!.id,
                currentState.selectedAccount?.id?.toHexString(),
                finalAmount,
                currentState.description.trim().takeIf(String::isNotBlank),
                currentState.recordDate,
                imageIds,
                if (currentState.recordId == null) createRecordLocalId else null,
                currentState.smsId,
            )

            // A recordId from InitEdit picks the update use case; otherwise a new record is
            // created.
            val result = if (currentState.recordId != null) {
                updateIncomeExpenseRecordUseCase.update(requestParams)
            } else {
                createIncomeExpenseRecordUseCase.createRecord(requestParams)
            }

            result
                .onSuccess { record ->
                    if (currentState.recordId != null) {
                        handleSubmissionSuccess()
                    } else {
                        // A record created from a bank SMS is linked to that SMS by the returned
                        // record id. This happens only for new records, not for edits.
                        currentState.smsId?.let { smsId ->
                            saveSmsConnectionAndSyncUseCase.saveSmsConnection(smsId, record.id, BankSmsConnectingType.EXPENSE)
                        }
                        // After a create, the quota warning is refreshed and the success sheet is
                        // switched to success.
                        updateSubscriptionAfterIncomeExpenseSubmit()
                    }
                }
                .onFailure { error ->
                    _uiState.update { state ->
                        state.copy(
                            isSubmitting = false,
                            successSheetState = state.successSheetState.copy(requestLoading = false),
                        )
                    }
                    // On failure the sheet's request loading is turned off and isSubmitting is
                    // reset, so the user can submit again; the form fields stay as they were.
                    _events.emit(ShowSnackBar(error.message ?: "خطا در ثبت اطلاعات"))
                }
        }
    }

    /**
     * Both calls run together in one coroutine: the warning is computed first, then the sheet is
     * updated, and handleSubmissionSuccess computes the warning once more.
     */
    private fun updateSubscriptionAfterIncomeExpenseSubmit() {
        viewModelScope.launch {
            getSubscriptionCount()
            handleSubmissionSuccess()
        }
    }

    /**
     * Same as _uiState.update; the InitEdit branch uses it.
     */
    private fun updateUi(transform: (CreateIncomeExpenseUiState) -> CreateIncomeExpenseUiState) {
        _uiState.update(transform)
    }

    /**
     * True for unlimited users, or for limited users with at least one create left; a count of 0
     * blocks the create.
     */
    private fun userCanCreateIncomeExpense(): Boolean {
        return !SharedPreferencesSettingFile.getIsLimited(context) ||
                SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(context) > 0
    }

    /**
     * Returns false when there is no active network or its capabilities cannot be read. Otherwise
     * it returns true if any of the listed transports is present.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        // The result depends only on the transport type; it does not check that the network
        // actually reaches the internet.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    companion object {
        /**
         * The SavedStateHandle key holding the type's enum name, which is read once to set
         * initialType.
         */
        const val TYPE_ARG_KEY = "type"
    }
}
