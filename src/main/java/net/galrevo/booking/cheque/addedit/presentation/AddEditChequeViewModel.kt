/*
 * A ViewModel for a form that creates or edits a cheque. UI intents enter through onIntent, which
 * updates an immutable ChequeFormState held in a StateFlow. One-off effects (toasts, the scanner
 * click, loaded photos and the built cheque) leave through a Channel. initializeCheque sets the
 * form up, either resetting it for a new cheque or loading an existing one, and QR data scanned
 * before that is held and applied afterwards. Submitting checks attachments and writes validation
 * errors into the state; only when there are no errors does it either emit a new Cheque or send an
 * update through the repository and store the result.
 */
package net.galrevo.booking.cheque.addedit.presentation

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import unnamed.AmountFieldEvent
import unnamed.BankDataSource
import unnamed.BankModel
import unnamed.Cheque
import unnamed.ChequeField
import unnamed.ChequeFormState
import unnamed.ChequeRepositoryBinder
import unnamed.ChequeUiEvent
import unnamed.ClearFormAction
import unnamed.ClickEvent
import unnamed.ConnectionManager
import unnamed.CurrencyUnit
import unnamed.EmptyHolder
import unnamed.SubmitButtonMode as FormMode
import unnamed.IntentEvent
import unnamed.InitializeChequeAction
import unnamed.JalaliDate
import unnamed.MoneyUtils
import unnamed.PhotosLoadedEvent
import unnamed.QrScannedEvent
import unnamed.ShowToastEvent
import unnamed.SubmitFormAction
import unnamed.UpdateAmountEvent
import unnamed.UpdateDueDateEvent
import unnamed.UpdateIssueDateEvent
import unnamed.UpdateIssuerBankEvent
import unnamed.UpdateIssuerNationalCodeEvent
import unnamed.UpdateReceiverNationalCodeEvent
import unnamed.UpdateSayadiNumberEvent
import unnamed.UpdateSerialNumberEvent
import unnamed.ValidationResult
import unnamed.ValueEvent

/**
 * bankRepository feeds both the bank list and the lookup of an existing cheque's bank by id, and
 * updateChequeUseCase is used only through its repository's updateCheque.
 */
class AddEditChequeViewModel @Inject constructor(
    private val bankRepository: BankDataSource,
    private val updateChequeUseCase: ChequeRepositoryBinder,
    private val connectionManager: ConnectionManager
) : ViewModel() {

    /**
     * Starts in Create mode with default fields. Every change either copies the current snapshot
     * through update or replaces it whole, so collectors always see a complete state.
     */
    private val _uiState = MutableStateFlow(ChequeFormState(mode = FormMode.Create))
    val uiState: StateFlow<ChequeFormState> = _uiState.asStateFlow()

    /**
     * A Channel created without a capacity is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to a single collector and replays
     * nothing.
     */
    private val _uiEvent = Channel<ChequeUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _banks = MutableStateFlow<List<BankModel>>(emptyList())
    val banks: StateFlow<List<BankModel>> = _banks.asStateFlow()

    /**
     * Bank loading starts as soon as the ViewModel is built, independently of initializeCheque,
     * and banks stays empty until getBanks returns.
     */
    init {
        loadBanks()
    }

    fun onIntent(intent: IntentEvent) {
        when(intent) {
            is InitializeChequeAction -> initializeCheque(
                chequeType = intent.chequeType,
                amount = intent.amount,
                source = intent.source,
                existingCheque = intent.existingCheque,
            )

            is UpdateAmountEvent -> {
                // The field setters store the value exactly as given. They neither validate nor
                // clear that field's error; clearing is done by AmountFieldEvent and checking by
                // SubmitFormAction.
                _uiState.update {
                    it.copy(amount = intent.amount)
                }
            }
            is UpdateSerialNumberEvent -> {
                _uiState.update {
                    it.copy(serialNumber = intent.serialNumber)
                }
            }
            is UpdateSayadiNumberEvent -> {
                _uiState.update {
                    it.copy(sayadiNumber = intent.sayadiNumber)
                }
            }
            is UpdateReceiverNationalCodeEvent -> {
                _uiState.update {
                    it.copy(receiverNationalCode = intent.code)
                }
            }
            is UpdateIssuerNationalCodeEvent -> {
                _uiState.update {
                    it.copy(issuerNationalCode = intent.code)
                }
            }
            is UpdateDueDateEvent -> {
                _uiState.update {
                    it.copy(dueDate = intent.date)
                }
            }
            is UpdateIssuerBankEvent -> {
                _uiState.update {
                    it.copy(issuerBank = intent.bank)
                }
            }
            is UpdateIssueDateEvent -> {
                _uiState.update {
                    it.copy(issueDate = intent.date)
                }
            }
            is AmountFieldEvent -> {
                // Clears only the stored error of the named field and leaves the other errors and
                // every value untouched. The when is used as an expression with no else, so it
                // must cover every ChequeField for this to compile.
                _uiState.update {
                    val currentErrors = it.errors
                    val updatedErrors = when (intent.field) {
                        ChequeField.AMOUNT -> currentErrors.copy(amount = null)
                        ChequeField.SAYADI_NUMBER -> currentErrors.copy(sayadiNumber = null)
                        ChequeField.DUE_DATE -> currentErrors.copy(dueDate = null)
                        ChequeField.ISSUER_BANK -> currentErrors.copy(issuerBank = null)
                        ChequeField.RECEIVER_NATIONAL_CODE -> currentErrors.copy(
                            receiverNationalCode = null
                        )

                        ChequeField.ISSUER_NATIONAL_CODE -> currentErrors.copy(issuerNationalCode = null)
                    }
                    it.copy(errors = updatedErrors)
                }
            }
            is EmptyHolder -> {
                // The top bar's action opens the QR scanner, which needs an arm64 device.
                if(Build.SUPPORTED_ABIS.contains("arm64-v8a")) {
                    viewModelScope.launch {
                        _uiEvent.send(ClickEvent)
                    }
                }
            }
            is SubmitFormAction -> {
                // An attachment that is both loading and not successful gets the wait toast,
                // because this check runs first and returns.
                val attachments = intent.attachments
                if (attachments != null && attachments.isNotEmpty()) {
                    if (attachments.any { it.isLoading }) {
                        _uiEvent.trySend(ShowToastEvent("لطفا تا پایان بارگذاری عکس منتظر بمانید"))
                        return
                    }
                }
                // Any attachment that finished without success stops the submit before validation
                // runs, so no errors are written to the state in that case.
                if (attachments != null && attachments.isNotEmpty()) {
                    if (attachments.any { !it.isSuccess }) {
                        _uiEvent.trySend(ShowToastEvent("ضمیمه بارگذاری نشد،دوباره تلاش کنید"))
                        return
                    }
                }
                // Keeps successful attachments with a non-blank file name, so a successful upload
                // with a blank name is silently dropped. Null attachments give an empty list.
                val filenames = attachments?.filter { it.isSuccess && !it.fileName.isNullOrBlank() }
                    ?.mapNotNull { it.fileName } ?: emptyList()
                // The new result replaces all old errors, so fields fixed since the last submit
                // lose their messages even when other fields still fail.
                val errors = validateAllFields()
                _uiState.update {
                    it.copy(errors = errors)
                }
                // A single non-null message among the six fields blocks submitting; the filenames
                // computed above are then discarded.
                val hasErrors = listOf(
                    errors.amount,
                    errors.sayadiNumber,
                    errors.dueDate,
                    errors.issuerBank,
                    errors.issuerNationalCode,
                    errors.receiverNationalCode
                ).any { error -> error != null }
                if (!hasErrors) {
                    submitCheque(filenames)
                }
            }
            is QrScannedEvent -> {
                // An unset issuer bank in Create mode is taken to mean the form has not been
                // initialized. In Edit mode, or once a bank is chosen, the scan is applied at
                // once.
                if (_uiState.value.mode == FormMode.Create && _uiState.value.issuerBank == null) {
                    // Form is not initialized yet; the data is applied by initializeCheque
                    pendingQrData = Triple(
                        intent.first,
                        intent.second,
                        intent.third,
                    )
                } else {
                    // Marks the scan as applied so a later initializeCheque keeps these values. In
                    // this path the first value always goes to receiverNationalCode, whatever the
                    // chequeType.
                    qrDataApplied = true
                    _uiState.update {
                        it.copy(
                            sayadiNumber = intent.third,
                            receiverNationalCode = intent.first,
                            serialNumber = intent.second,
                        )
                    }
                }
            }

            // Resets the form and both QR flags, as after a successful create.
            ClearFormAction -> clearChequeFormData()
        }
    }

    /**
     * Sets up the form for a given entry point. After a QR scan has been applied it only updates
     * the amount; otherwise it loads the existing cheque or starts a blank one and applies any
     * held scan.
     */
    private fun initializeCheque(
        chequeType: ChequeType?,
        amount: Long,
        source: String?,
        existingCheque: Cheque?,
    ) {
        // A positive amount replaces the current one and zero or less keeps it; for example,
        // amount 0 leaves the state unchanged. Returning here stops a repeated initialization from
        // wiping scanned fields.
        if (qrDataApplied) {
            _uiState.update { it.copy(amount = if (amount > 0) amount else it.amount) }
            return
        }
        if (existingCheque != null) {
            loadExistingCheque(
                cheque = existingCheque,
                chequeType = chequeType,
                source = source,
                displayAmount = amount,
            )
        } else {
            // Replaces the whole state, dropping any previous values and errors. An amount of 0 or
            // less is stored as null.
            _uiState.value = ChequeFormState(
                mode = FormMode.Create,
                source = source,
                amount = if (amount > 0) amount else null,
                chequeType = chequeType,
                isLoading = false
            )
            // The held scan is applied in a coroutine after a 100 ms delay, once the reset state
            // above is in place. For PAID cheques the first value fills receiverNationalCode; for
            // any other type, including null, it fills issuerNationalCode.
            pendingQrData?.let { qr ->
                viewModelScope.launch {
                    delay(100.milliseconds)
                    qrDataApplied = true
                    _uiState.update {
                        if (chequeType == ChequeType.PAID) {
                            it.copy(
                                sayadiNumber = qr.third,
                                receiverNationalCode = qr.first,
                                serialNumber = qr.second,
                            )
                        } else {
                            it.copy(
                                sayadiNumber = qr.third,
                                issuerNationalCode = qr.first,
                                serialNumber = qr.second,
                            )
                        }
                    }
                    // Cleared only after applying, so the scan is used once; qrDataApplied then
                    // makes later initializations keep it.
                    pendingQrData = null
                }
            }
        }
    }

    private fun loadBanks() {
        viewModelScope.launch {
            // The list is assigned once, when getBanks returns.
            _banks.value = bankRepository.getBanks()
        }
    }

    /**
     * Switches the form to Edit mode and fills it from the given cheque. Null text fields become
     * empty strings, dates are converted from ISO to Jalali, and the bank is fetched by id only
     * when bankId is present, otherwise issuerBank is null.
     */
    private fun loadExistingCheque(cheque: Cheque, chequeType: ChequeType?, source: String?, displayAmount: Long) {
        viewModelScope.launch {
            val bank = cheque.bankId?.let { bankRepository.getBankById(it) }
            val displayAmountInToman = resolveChequeDisplayAmount(displayAmount, cheque.amount, source)
            _uiState.update {
                it.copy(
                    mode = FormMode.Edit,
                    source = source,
                    amount = displayAmountInToman,
                    dueDate = isoDateToIsoJalali(cheque.dueDate),
                    sayadiNumber = cheque.sayadiId ?: "",
                    receiverNationalCode = cheque.receiverNationalCode ?: "",
                    issuerNationalCode = cheque.issuerNationalCode ?: "",
                    serialNumber = cheque.serialNumber ?: "",
                    issuerBank = bank,
                    issueDate = isoDateToIsoJalali(cheque.issueDate),
                    isLoading = false,
                    chequeId = cheque.chequeId,
                    status = cheque.status,
                    photos = cheque.photos,
                    chequeType = chequeType,
                )
            }
            // Sent after the state update, so the UI receives the photos once the form already
            // holds them. Null photos are sent as an empty list.
            _uiEvent.send(PhotosLoadedEvent(cheque.photos ?: emptyList()))
        }
    }

    /**
     * Chooses the amount to show. For example, 500 from "bill" or "invoice" stays 500; 500 from
     * "cheque_list" goes through rialToToman; 0 from any source falls back to the cheque's own
     * amount converted the same way; if that amount is null or 0 the result is null.
     */
    private fun resolveChequeDisplayAmount(displayAmount: Long, chequeAmountInRial: Long?, source: String?): Long? {
        return when {
            displayAmount > 0 && source in listOf("bill", "invoice") ->
                displayAmount
            displayAmount > 0 && source == "cheque_list" ->
                MoneyUtils.rialToToman(displayAmount)
            chequeAmountInRial != null && chequeAmountInRial != 0L ->
                MoneyUtils.rialToToman(chequeAmountInRial)
            else -> null
        }
    }

    /**
     * Builds a new Cheque from the current state and emits it as a ValueEvent instead of saving it
     * here. Any exception while building or sending turns into an error toast, and isLoading is
     * cleared in both cases.
     */
    suspend fun createCheque(photos: List<String>) {
        try {
            // A non-null chequeId is passed through ChequeId.of, so an invalid id can throw and
            // end in the error toast.
            val chequeId = _uiState.value.chequeId?.let { id -> ChequeId.of(id) }
            // The form amount is converted from the TOMAN unit to the RIAL unit, and a null amount
            // is sent as 0.
            val amount =
                MoneyUtils.convertCurrency(_uiState.value.amount ?: 0L, CurrencyUnit.TOMAN, CurrencyUnit.RIAL)
            // dueDate and issuerBank must be non-null. Validation ensures this before submitCheque
            // calls here; otherwise the exception is caught below.
            val dueDate = jalaliToIsoUtc(_uiState.value.dueDate!!)
            val serialNumber = _uiState.value.serialNumber?.takeIf { it.isNotBlank() }
            val sayadiNumber = _uiState.value.sayadiNumber?.takeIf { it.isNotBlank() }
            val receiverNationalCode =
                _uiState.value.receiverNationalCode?.takeIf { it.isNotBlank() }
            val issuerNationalCode =
                _uiState.value.issuerNationalCode?.takeIf { it.isNotBlank() }
            val bankId = _uiState.value.issuerBank!!.bankId

            val issueDate = jalaliToIsoUtc(
                _uiState.value.issueDate
            )

            val cheque = Cheque(
                /* chequeId = */ chequeId?.value,
                /* deleted = */ false,
                /* status = */ ChequeStatus.PENDING,
                /* photos = */ photos,
                /* serialNumber = */ serialNumber,
                /* sayadiId = */ sayadiNumber,
                /* bankId = */ bankId,
                /* issuerNationalCode = */ issuerNationalCode,
                /* receiverNationalCode = */ receiverNationalCode,
                /* issueDate = */ issueDate,
                /* dueDate = */ dueDate,
                /* amount = */ amount
            )
            // The form is cleared only after the event has been taken by a collector. A failed
            // send skips the clearing and shows the toast.
            _uiEvent.send(ValueEvent(cheque))
            clearChequeFormData()
        } catch (e: Exception) {
            _uiEvent.send(ShowToastEvent("خطا در ثبت چک"))
        }
        _uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }

    /**
     * chequeId is set in this class only by loadExistingCheque and is reset by
     * clearChequeFormData, so it decides between edit and create.
     */
    private fun submitCheque(photos: List<String>) {
        viewModelScope.launch {
            if (_uiState.value.chequeId != null) {
                updateCheque(photos)
            } else {
                createCheque(photos)
            }
        }
    }

    /**
     * Sends the edited fields through the repository and stores the returned entity. Unlike
     * createCheque, it has no try around building the request and clears the form on neither
     * outcome.
     */
    suspend fun updateCheque(photos: List<String>){
        val chequeId = _uiState.value.chequeId
        if (chequeId == null) {
            _uiEvent.send(ShowToastEvent("خطا در دریافت اطلاعات چک"))
            return
        }
        // photos and amount are left null in the request, and the photo file names travel in the
        // separate photos argument. Blank text fields are sent as null, and dueDate and issuerBank
        // rely on validation having passed.
        val updateRequest = Cheque(
            /* chequeId = */ ChequeId.of(chequeId).value,
            /* deleted = */ false,
            /* status = */ ChequeStatus.PENDING,
            /* photos = */ null,
            /* serialNumber = */ _uiState.value.serialNumber?.takeIf { it.isNotBlank() },
            /* sayadiId = */ _uiState.value.sayadiNumber?.takeIf { it.isNotBlank() },
            /* bankId = */ _uiState.value.issuerBank!!.bankId,
            /* issuerNationalCode = */ _uiState.value.issuerNationalCode?.takeIf { it.isNotBlank() },
            /* receiverNationalCode = */ _uiState.value.receiverNationalCode?.takeIf { it.isNotBlank() },
            /* issueDate = */ jalaliToIsoUtc(
                _uiState.value.issueDate,
            ),
            /* dueDate = */ jalaliToIsoUtc(
                _uiState.value.dueDate!!,
            ),
            /* amount = */ null
        )
        // Errors thrown by the flow are handled in catch and a failed Result in collect; both
        // clear entity and isLoading and show the error message, or an empty one if it has none.
        updateChequeUseCase.repository.updateCheque(
            id = chequeId,
            cheque = updateRequest,
            photos = photos
        ).catch { e ->
            _uiState.update { it ->
                it.copy(
                    isLoading = false,
                    entity = null
                )
            }
            _uiEvent.send(ShowToastEvent(e.message ?: ""))
        }.collect { result ->
            if (result.isSuccess) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        entity = result.getOrNull()
                    )
                }
            } else {
                // The toast is sent before the state is updated, so the update waits until the
                // toast is collected.
                _uiEvent.send(ShowToastEvent(result.exceptionOrNull()?.message ?: ""))
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        entity = null
                    )
                }
            }
        }
    }

    /**
     * Reads one snapshot of the state and checks six fields. The first check's result also depends
     * on source and chequeId.
     */
    private fun validateAllFields(): ValidationResult {
        val formData = _uiState.value
        val amountError = validateAmount(formData.amount)
        val sayadiError = validateSayadiNumber(formData.sayadiNumber)
        val dueDateError = validateDueDate(formData.dueDate)
        val bankError = validateIssuerBank(formData.issuerBank)
        val issuerNationalCode = validateNationalCode(formData.issuerNationalCode)
        val receiverNationalCode = validateNationalCode(formData.receiverNationalCode)
        return ValidationResult(
            amount = amountError,
            sayadiNumber = sayadiError,
            dueDate = dueDateError,
            issuerBank = bankError,
            issuerNationalCode = issuerNationalCode,
            receiverNationalCode = receiverNationalCode
        )
    }

    private fun validateAmount(amount: Long?): String? {
        val formData = _uiState.value
        // The amount is required only when creating a cheque with source "invoice". For example,
        // amount 0 with source "bill", or with any chequeId set, gives no error.
        return if (formData.source == "invoice" && formData.chequeId == null) {
            when {
                amount == null || amount <= 0 -> "مبلغ چک نمی‌تواند صفر باشد"
                else -> null
            }
        } else {
            null
        }
    }

    private fun validateDueDate(dueDate: JalaliDate?): String? {
        return if (dueDate == null) {
            "انتخاب تاریخ سررسید الزامی است"
        } else {
            null
        }
    }

    private fun validateIssuerBank(bank: BankModel?): String? {
        return if (bank == null) "انتخاب بانک صادرکننده الزامی است" else null
    }

    private fun validateNationalCode(nationalCode: String?): String? {
        // Make validation optional - if empty, valid
        if (nationalCode.isNullOrBlank()) return null
        // If not empty, validate format
        when {
            // Digits are checked before length, so "12a" reports the digits error rather than the
            // length error.
            !nationalCode.all { it.isDigit() } -> return "کد ملی فقط باید شامل اعداد باشد"
            // 10..<12 accepts only lengths 10 and 11; for example, "12345" fails here.
            nationalCode.length !in 10..<12 -> return "کد ملی باید 10 یا 11 رقم باشد"
            else -> return null
        }
    }

    private fun validateSayadiNumber(sayadiNumber: String?): String? {
        // If empty, consider it valid (optional field)
        if (sayadiNumber.isNullOrBlank()) return null
        // If not empty, validate format
        return when {
            // Length is checked before digits, so "12ab" gets the length message. Only strings
            // shorter than 16 characters fail this check.
            sayadiNumber.length < 16 -> "شناسه صیادی باید 16 رقم باشد"
            !sayadiNumber.all { it.isDigit() } -> "شناسه صیادی فقط باید شامل اعداد باشد"
            else -> null
        }
    }

    /**
     * Restores the initial Create state and resets both QR flags, so the next scan is again held
     * until initialization.
     */
    fun clearChequeFormData() {
        _uiState.value = ChequeFormState(mode = FormMode.Create)
        qrDataApplied = false
        pendingQrData = null
    }

    /**
     * Holds the three scanned values until initializeCheque applies them; first is a national
     * code, second the serial number and third the sayadi number.
     */
    private var pendingQrData: Triple<String?, String?, String?>? = null
    /**
     * Set when scanned data reaches the form, and reset only by clearChequeFormData.
     */
    private var qrDataApplied = false
}
