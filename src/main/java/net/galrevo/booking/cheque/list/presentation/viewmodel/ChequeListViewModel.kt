package net.galrevo.booking.cheque.list.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.state.toQuery
import net.galrevo.booking.cheque.list.presentation.toChips
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.ApplyFilterIntent
import unnamed.AttachmentUrlUseCase
import unnamed.BankAccountWithBalance
import unnamed.BouncedAction
import unnamed.ChangeStatusIntent
import unnamed.ChequeChangeStatusSync
import unnamed.ChequeDataSource
import unnamed.ChequeDetail
import unnamed.ChequeDetailState
import unnamed.ChequeFilterState
import unnamed.ChequeListEffect
import unnamed.ChequeListIntent
import unnamed.ChequeListItem
import unnamed.ChequeListUiState
import unnamed.ChequePhoto
import unnamed.ChequeQuery
import unnamed.ChequeStatusChangeIntent
import unnamed.ChequeStatusConfirmation
import unnamed.ChequeSummary
import unnamed.ClearedAccountSheet
import unnamed.ClearedAction
import unnamed.CreatePartnerIntent
import unnamed.DismissChequeDetailIntent
import unnamed.DismissStatusChangeIntent
import unnamed.LinkedBill
import unnamed.OpenLinkedBillIntent
import unnamed.PartnerListUseCase
import unnamed.PartnerWithBook2
import unnamed.PaymentMethodUseCase
import unnamed.PaymentTypeSearchParams
import unnamed.PendingAction
import unnamed.SearchChanged
import unnamed.SelectAccountIntent
import unnamed.SelectChequeIntent
import unnamed.SelectNewStatusIntent
import unnamed.SelectPartnerIntent
import unnamed.SetFilterIntent
import unnamed.Spent
import unnamed.SpentAction
import unnamed.StatusClickIntent
import unnamed.StatusSelectionSheet

@OptIn(ExperimentalCoroutinesApi::class)
class ChequeListViewModel @Inject constructor(
    private val repository: ChequeDataSource,
    private val partnerListUseCase: PartnerListUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val chequeChangeStatusSync: ChequeChangeStatusSync,
    val downloadAttachmentUseCase: AttachmentUrlUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChequeListUiState())

    /** The partner sheet's text as typed; partnerSearchQuery follows it after a pause. */
    val _searchQuery = MutableStateFlow("")
    val partnerSearchQuery = MutableStateFlow("")

    val uiState: StateFlow<ChequeListUiState> = combine(_uiState, _searchQuery) { state, query ->
        state.copy(partnerQuery = query)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ChequeListUiState())

    private val _filterState = MutableStateFlow(ChequeFilterState())
    val filterState: StateFlow<ChequeFilterState> = _filterState.asStateFlow()

    private val searchText = MutableStateFlow("")

    private val query: Flow<ChequeQuery> = combine(_filterState, searchText) { filter, text ->
        filter.toQuery().copy(searchText = text)
    }

    val pagingData: Flow<PagingData<ChequeListItem>> = query
        .flatMapLatest { repository.getChequeList(it, PAGE_SIZE) }
        .cachedIn(viewModelScope)

    val summary: StateFlow<ChequeSummary> = query
        .flatMapLatest { repository.getChequeSummary(it) }
        .map { it.getOrNull() ?: EMPTY_SUMMARY }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EMPTY_SUMMARY)

    private val _selectedChequeDetail = MutableStateFlow(EMPTY_DETAIL)
    val selectedChequeDetail: StateFlow<ChequeDetailState> = _selectedChequeDetail.asStateFlow()

    private val _paymentSearchParams = MutableStateFlow(PaymentTypeSearchParams())
    val paymentSearchParams: StateFlow<PaymentTypeSearchParams> = _paymentSearchParams.asStateFlow()

    val partnerPaging: Flow<PagingData<PartnerWithBook2>> = partnerSearchQuery
        .flatMapLatest { partnerListUseCase(it) }
        .cachedIn(viewModelScope)

    val bankAccountPaging: Flow<PagingData<BankAccountWithBalance>> = _paymentSearchParams
        .flatMapLatest { paymentMethodUseCase(it) }
        .cachedIn(viewModelScope)

    private val _effect = MutableSharedFlow<ChequeListEffect>()
    val effect = _effect.asSharedFlow()

    fun handleIntent(intent: ChequeListIntent) {
        when (intent) {
            is SelectChequeIntent -> loadDetail(intent.chequeId)
            is SearchChanged -> searchText.value = intent.searchText
            is DismissChequeDetailIntent -> {
                _selectedChequeDetail.value = EMPTY_DETAIL
                _uiState.update { it.copy(statusChangeSheet = null) }
            }
            is OpenLinkedBillIntent -> openLinkedBill(intent.billId)
            is ApplyFilterIntent -> _filterState.value = intent.filter
            is SetFilterIntent -> _filterState.update { state ->
                val selection = intent.selection
                when {
                    selection.chequeFilterItem != null -> state.copy(items = state.items - selection.chequeFilterItem)
                    selection.label == state.sortOrder?.value -> state.copy(sortOrder = null)
                    selection in state.copy(dueDateRange = null).toChips() -> state.copy(issueDateRange = null)
                    else -> state.copy(dueDateRange = null)
                }
            }
        }
    }

    fun handleChangeStatusIntent(intent: ChequeStatusChangeIntent) {
        when (intent) {
            is StatusClickIntent ->
                _uiState.update { it.copy(statusChangeSheet = StatusSelectionSheet(intent.status, intent.amount)) }
            is SelectNewStatusIntent -> _uiState.update {
                it.copy(
                    statusChangeSheet = when (intent.newStatus) {
                        ChequeStatus.SPENT -> Spent(intent.chequeId)
                        ChequeStatus.CLEARED -> ClearedAccountSheet(intent.chequeId)
                        else -> ChequeStatusConfirmation(intent.chequeId, intent.currentStatus, intent.newStatus)
                    }
                )
            }
            is DismissStatusChangeIntent -> _uiState.update {
                it.copy(statusChangeSheet = null, selectedPartnerId = null, selectedPartnerName = null, selectedAccount = null, receiverNationalCode = null)
            }
            is ChangeStatusIntent -> changeStatus(intent.chequeId, intent.status)
            is SelectPartnerIntent ->
                _uiState.update { it.copy(selectedPartnerId = intent.partnerId, selectedPartnerName = intent.partnerName) }
            is CreatePartnerIntent ->
                _uiState.update { it.copy(selectedPartnerId = null, selectedPartnerName = intent.name) }
            is SelectAccountIntent -> _uiState.update { it.copy(selectedAccount = intent.account) }
        }
    }

    fun onPartnerSearchChanged(query: String) {
        viewModelScope.launch { updateSearchQuery(query) }
    }

    /** The partner field lost focus, as it does right after a pick: a picked partner stays, typed text is let go. */
    fun onPartnerSearchFocusLost() {
        _uiState.update { if (it.selectedPartnerId != null) it else it.copy(selectedPartnerName = null) }
    }

    /** The spend sheet's receiver national code, as typed; it goes with the spend. */
    fun onReceiverNationalCodeChanged(code: String) {
        _uiState.update { it.copy(receiverNationalCode = code) }
    }

    fun onPaymentSearchChanged(query: String) {
        _paymentSearchParams.update { it.copy(searchText = query) }
    }

    /** One downloaded photo of the shown cheque: its file, or the error in its place. */
    fun handleChequePhotos(value: Result<File>, photoId: String) {
        _selectedChequeDetail.update { detail ->
            val photo = ChequePhoto(photoId, value.getOrNull(), value.exceptionOrNull()?.let { it.message ?: ERROR_TEXT })
            val photos = detail.photos.filterIsInstance<ChequePhoto>().filter { it.id != photoId } + photo
            ChequeDetailState.withPhotos(detail, ArrayList(photos))
        }
    }

    private fun loadDetail(chequeId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            repository.getChequeDetail(chequeId)
                .onSuccess { detail ->
                    if (detail != null) {
                        val state = detail.toDetailState()
                        _selectedChequeDetail.value = state
                        state.attachments.filterIsInstance<String>().forEach { photoId ->
                            viewModelScope.launch(block = ChequePhotoLoader(this@ChequeListViewModel, photoId))
                        }
                    }
                }
                .onFailure { _effect.emit(ChequeListEffect.ShowError(it.message ?: ERROR_TEXT)) }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private fun openLinkedBill(billId: String) {
        viewModelScope.launch {
            repository.getChequeLinkedBillDataByBillId(billId)
                .onSuccess { bill ->
                    if (bill != null) {
                        val type = _selectedChequeDetail.value.billType ?: "bill"
                        _effect.emit(
                            ChequeListEffect.OpenLinkedBill(LinkedBill(bill.id, bill.billNumber?.toString(), bill.issueDate, bill.amount, type, null))
                        )
                    }
                }
                .onFailure { _effect.emit(ChequeListEffect.ShowError(it.message ?: ERROR_TEXT)) }
        }
    }

    private fun changeStatus(chequeId: String, status: ChequeStatus) {
        val state = _uiState.value
        val request = when (status) {
            ChequeStatus.PENDING -> PendingAction
            ChequeStatus.BOUNCED -> BouncedAction
            ChequeStatus.CLEARED -> ClearedAction(state.selectedAccount?.id?.toHexString())
            ChequeStatus.SPENT -> SpentAction(state.selectedPartnerId, state.receiverNationalCode?.takeIf { it.isNotBlank() })
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isChangingStatus = true) }
            chequeChangeStatusSync.syncChequeStatus(chequeId, request)
                .onSuccess {
                    _uiState.update {
                        it.copy(statusChangeSheet = null, selectedPartnerId = null, selectedPartnerName = null, selectedAccount = null, receiverNationalCode = null)
                    }
                    loadDetail(chequeId)
                }
                .onFailure { _effect.emit(ChequeListEffect.ShowError(ErrorResponseHandlerBuilder().setText(it.message).translateErrorMessage() ?: ERROR_TEXT)) }
            _uiState.update { it.copy(isChangingStatus = false) }
        }
    }

    private fun ChequeDetail.toDetailState() = ChequeDetailState(
        chequeId.value, amount, status, receiverPartnerName, issuerPartnerName, bankName, bankId, bankLogo,
        bankAccountName, sayadiId, dueDate, receiverNationalCode, serialNumber, issueDate,
        photos, emptyList<ChequePhoto>(), billType, issuerNationalCode, null, null, null, null, null,
    )

    companion object {
        private const val PAGE_SIZE = 20
        private const val ERROR_TEXT = "خطای سرور"
        private val EMPTY_SUMMARY = ChequeSummary(0, 0L, 0, 0L, 0, 0L, 0, 0L)
        private val EMPTY_DETAIL = ChequeDetailState(
            null, 0L, ChequeStatus.PENDING, null, null, null, null, null, null, null, null, null, null, null,
            emptyList<String>(), emptyList<ChequePhoto>(), null, null, null, null, null, null, null,
        )
    }
}

suspend fun ChequeListViewModel.updateSearchQuery(query: String) {
    // The visible query updates at once, so the text field reflects typing; only the partner query
    // waits out the delay.
    _searchQuery.value = query
    delay(300) // Debounce delay: 300ms
    // Update the partner search query after debounce period
    partnerSearchQuery.value = query
}
