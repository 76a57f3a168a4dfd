package net.galrevo.booking.ui.onboarding_invocie.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.repositories.ReportsRepository
import net.galrevo.booking.ui.create_bill_invoice.model.extractMessage
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BillHolder
import unnamed.ConnectionManager
import unnamed.CreateInvoiceRequestBody
import unnamed.EditedInvoiceItemState
import unnamed.ErrorResult
import unnamed.JalaliDate
import unnamed.LoadStatus
import unnamed.OnBoadingInvoiceAction
import unnamed.OnBoardingInvoiceEvent
import unnamed.OnBoardingInvoiceFormState
import unnamed.OnBoardingWrapper
import unnamed.PartnerRepository
import unnamed.ProductListState
import unnamed.SuccessResult
import unnamed.normalizeName

/** Whether the onboarding invoice is free of the bill limit. */
data class OnBoardingInvoiceState(val isFree: Boolean = true)

/** The account and business the onboarding invoice is sent for; null sends the buyer by name. */
data class OnBoardingInvoiceUiState(val account: BillHolder? = null, val businessId: String? = null)

/** The submit loader: shown while isLoading, with its title and status. */
data class OnBoardingLoadingState(
    val isLoading: Boolean = false,
    val title: String = "",
    val status: LoadStatus = LoadStatus.Loading,
)

@HiltViewModel
class OnBoardingInvoiceViewModel @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val bookRepository: BookRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val partnerRepository: PartnerRepository,
    private val reportsRepository: ReportsRepository,
    private val connectionManager: ConnectionManager,
    val invoiceSettingToolTipActions: OnBoardingWrapper,
) : ViewModel() {

    private val _invoiceOnboardingState = MutableStateFlow(OnBoardingInvoiceState())
    val invoiceOnboardingState: StateFlow<OnBoardingInvoiceState> =
        _invoiceOnboardingState.asStateFlow()

    private val _showSuccessSheetState = MutableStateFlow(OnBoardingLoadingState())
    val showSuccessSheetState: StateFlow<OnBoardingLoadingState> = _showSuccessSheetState.asStateFlow()

    private val _uiEvent = Channel<OnBoardingInvoiceEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _productList = MutableStateFlow(ProductListState())
    val productList: StateFlow<ProductListState> = _productList.asStateFlow()

    private val _editedProduct = MutableStateFlow(EditedInvoiceItemState(null, null))
    val editedProduct: StateFlow<EditedInvoiceItemState> = _editedProduct.asStateFlow()

    private val _invoiceCreateInvoiceUiState = MutableStateFlow(OnBoardingInvoiceUiState())
    val invoiceCreateInvoiceUiState: StateFlow<OnBoardingInvoiceUiState> =
        _invoiceCreateInvoiceUiState.asStateFlow()

    private val _onBoardingInvoiceFormState = MutableStateFlow(OnBoardingInvoiceFormState(null, JalaliDate()))
    val onBoardingInvoiceFormState: StateFlow<OnBoardingInvoiceFormState> =
        _onBoardingInvoiceFormState.asStateFlow()

    fun reduce(action: OnBoadingInvoiceAction) {
        when (action) {
            is OnBoadingInvoiceAction.OnInputDateChanged -> _onBoardingInvoiceFormState.update {
                OnBoardingInvoiceFormState(it.partnerName, action.date)
            }

            is OnBoadingInvoiceAction.OnPartnerNameChanged -> _onBoardingInvoiceFormState.update {
                OnBoardingInvoiceFormState(action.name, it.inputDate)
            }
        }
    }

    fun setShowSuccessSheet(value: Boolean) =
        _showSuccessSheetState.update { it.copy(isLoading = value) }

    fun clearShowSuccessSheetData() =
        _showSuccessSheetState.update { OnBoardingLoadingState() }

    /** Appends without a duplicate check; callers use findProductByName for that. */
    fun addProduct(invoiceProduct: InvoiceProduct) {
        _productList.update {
            it.copy(products = it.products + invoiceProduct)
        }
    }

    fun moveItem(from: Int, to: Int) =
        _productList.update { currentValue ->
            val mutableList = currentValue.products.toMutableList()
            mutableList.add(to, mutableList.removeAt(from))
            currentValue.copy(products = mutableList)
        }

    fun removeProductAt(index: Int) {
        _productList.update {
            // An out-of-range index leaves the list unchanged.
            if (index >= 0 && index < it.products.size) {
                it.copy(products = it.products.filterIndexed { position, _ -> position != index })
            } else it
        }
    }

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

    fun findProductByName(productName: String): Boolean =
        productList.value.products.any { it.productName == normalizeName(productName) }

    fun setEditedProduct(index: Int?, editedProduct: InvoiceProduct?) =
        _editedProduct.update { EditedInvoiceItemState(index, editedProduct) }

    /** Announces the download; the submitted invoice's file is fetched by the success sheet. */
    fun createInvoicePdf() {
        viewModelScope.launch {
            _uiEvent.send(OnBoardingInvoiceEvent.PdfDownloadStarted)
        }
    }

    /** Sends the invoice; without a connection only a message is shown. */
    fun submitInvoice(request: CreateInvoiceRequestBody) {
        viewModelScope.launch {
            if (!connectionManager.isConnected()) {
                _uiEvent.send(OnBoardingInvoiceEvent.ShowMessage("اتصال به اینترنت برقرار نیست"))
                return@launch
            }
            _showSuccessSheetState.update {
                it.copy(isLoading = true, title = "در حال ثبت فاکتور", status = LoadStatus.Loading)
            }
            when (val result = billInvNoteRepository.createEasyInvoice(request)) {
                is ErrorResult -> {
                    _showSuccessSheetState.update { OnBoardingLoadingState() }
                    _uiEvent.send(OnBoardingInvoiceEvent.ShowMessage(result.message.extractMessage() ?: result.message))
                }

                is SuccessResult<*> -> {
                    SharedPreferencesSettingFile.setCurrentStyleLoginRegister(5)
                    _showSuccessSheetState.update { it.copy(status = LoadStatus.Success) }
                }

                else -> {}
            }
        }
    }
}
