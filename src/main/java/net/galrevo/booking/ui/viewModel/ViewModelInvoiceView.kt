/*
 * Backs an invoice screen by loading its product records, downloading report PDFs, deleting the
 * invoice, computing a partner balance and tracking the cheque linked to a bill. One-off results
 * go to LiveData fields that are posted from Dispatchers.Default coroutines. Cheque data goes to
 * StateFlows. loadBillChequeInfo reads the bill and publishes BillChequeState, then starts
 * loadChequeDetail. That stores the detail and starts loadChequePhotos, which patches each photo
 * as its download reports. Photo patches only land once the detail is non-null, so the detail is
 * stored before any download starts.
 */
package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.ReportsRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.AttachmentUrlUseCase
import unnamed.BankLocalRepository
import unnamed.BankDataSource
import unnamed.BillChequeState
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.BillWithChequeInfo
import unnamed.ChequeDetailData
import unnamed.ChequeDataSource
import kotlinx.coroutines.Dispatchers
import unnamed.LoadingState
import androidx.lifecycle.MutableLiveData as MutableLiveValue
import unnamed.ProductRepository
import unnamed.ProfileParameter2
import net.galrevo.booking.entities.InvoiceReportBody as ReportBody
import unnamed.UserProfile
import unnamed.ViewModelBase
import unnamed.toUiModel
import org.bson.types.ObjectId as EntityId

/**
 * All collaborators arrive through constructor injection. The currency preferences are the
 * instance bound under the name currency.
 */
class ViewModelInvoiceView @Inject constructor(
    private val apiRepository: ApiRepository,
    private val appRepository: AppRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    val productRepository: ProductRepository,
    val reportsRepository: ReportsRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
    val bankRepository: BankDataSource,
    val chequeRepository: ChequeDataSource,
    private val downloadAttachmentUseCase: AttachmentUrlUseCase,
    @Named("currency")
    private val currencySharedPreferences: SharedPreferences,
    val attachmentsRepository: AttachmentsRepository
) : ViewModelBase() {
    /**
     * These LiveData fields are typed Any?, so observers must check or cast what they receive.
     */
    val partnersBalance = MutableLiveValue<Any?>()
    val runningBalance = MutableLiveValue<Any?>(null)
    val invoiceItems = MutableLiveValue<Any?>()
    /**
     * Receives a LoadingState(true) first and then whatever the repository's deleteInvoice
     * returns.
     */
    val responseDeleteInvoice = MutableLiveValue<Any?>()

    val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder

    /**
     * The work runs on Dispatchers.Default, so the result is published with postValue, because
     * setValue may only be called on the main thread. The returned Job lets the caller cancel or
     * join the load.
     */
    fun fetchItems(billId: EntityId): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            invoiceItems.postValue(productRepository.getProductRecordsForInvoice(billId))
        }
    }

    /**
     * Shared by both report downloads and by clearReportResponse, so whichever posts last decides
     * what observers see.
     */
    val responseDownloadInvoice = MutableLiveValue<Any?>()
    fun downloadSharedInvoiceReport(
        body: ReportBody,
        shouldContainCard: Boolean
    ): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            responseDownloadInvoice.postValue(
                reportsRepository.downloadSharedInvoicePdf(body, shouldContainCard))
        }
    }

    /**
     * Starts from a default-constructed BillChequeState until loadBillChequeInfo runs.
     */
    private val _billChequeState = MutableStateFlow(BillChequeState())
    val billChequeState: StateFlow<BillChequeState> = _billChequeState.asStateFlow()
    private val _chequeDetail = MutableStateFlow<ChequeDetailData?>(null)
    val chequeDetail: StateFlow<ChequeDetailData?> = _chequeDetail.asStateFlow()
    /**
     * Sheet visibility is kept apart from the detail data. Hiding the sheet leaves _chequeDetail
     * as it was.
     */
    private val _showChequeDetailSheet = MutableStateFlow(false)
    val showChequeDetailSheet: StateFlow<Boolean> = _showChequeDetailSheet.asStateFlow()
    fun loadBillChequeInfo(billId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // The loading state is published before the bill is read.
            _billChequeState.value = BillChequeState(isLoading = true)
            try {
                val billInfo = getBillWithChequeInfo(billId)
                val cheque = billInfo?.cheque
                if (billInfo != null && cheque != null) {
                    val bill = billInfo.bill
                    // The amount is the bill's paid value unless that is 0L, when credit is used
                    // instead. For example, paid 0 with credit 120000 gives 120000, while paid
                    // 50000 gives 50000 whatever the credit is. The bank lookup also runs here on
                    // Dispatchers.Default.
                    _billChequeState.value = BillChequeState(
                        true,
                        cheque.status,
                        if (bill.paid != 0L) bill.paid else bill.credit,
                        bankRepository.getBankById(cheque.bankId),
                        false
                    )
                    // This launches its own coroutine and is not awaited, so billChequeState can
                    // be final before chequeDetail is filled.
                    loadChequeDetail(cheque.chequeId.value)
                } else {
                    // A missing bill and a bill without a cheque both end in the not-connected
                    // state.
                    _billChequeState.value = BillChequeState(isConnectedToCheque = false)
                }
            } catch (e: Exception) {
                getTAG() + ": Failed to load bill cheque info" + e.message
                // Any exception, including one thrown by the bank lookup, leaves the state as not
                // connected to a cheque.
                _billChequeState.value = BillChequeState(isConnectedToCheque = false)
            }
        }
    }
    fun loadChequePhotos(photoIds: List<String>) {
        // Each id gets its own coroutine in viewModelScope, so the downloads run concurrently. An
        // empty list starts nothing. A duplicate id downloads twice, and the last result to arrive
        // wins for that photo.
        photoIds.forEach { photoId ->
            viewModelScope.launch {
                // Every emitted result is applied as it arrives. The first lambda of fold handles
                // a file and the second an exception.
                downloadAttachmentUseCase.downloadAttachment(photoId).collect { result ->
                    result.fold(
                        { file ->
                            _chequeDetail.update { currentDetail ->
                                currentDetail?.copy(
                                    photos = currentDetail.photos.map { photo ->
                                        if (photo.id == photoId) {
                                            // Only file is replaced here, so an error message
                                            // stored by an earlier failed emission for this photo
                                            // stays in place.
                                            photo.copy(file = file)
                                        } else {
                                            photo
                                        }
                                    }
                                )
                            }
                        },
                        { exception ->
                            _chequeDetail.update { currentDetail ->
                                currentDetail?.copy(
                                    photos = currentDetail.photos.map { photo ->
                                        if (photo.id == photoId) {
                                            // A failure clears any file already shown for this
                                            // photo and records the exception message.
                                            photo.copy(
                                                file = null,
                                                error = exception.message
                                            )
                                        } else {
                                            photo
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Publishes to the same responseDownloadInvoice as the shared variant but gets the PDF through
     * downloadAnInvoicePDF2.
     */
    fun downloadAnInvoiceReport(body: ReportBody, shouldContainCard: Boolean): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            responseDownloadInvoice.postValue(reportsRepository.downloadAnInvoicePDF2(body, shouldContainCard))
        }
    }

    @Deprecated("replace with hilt currency helper")
    fun currencyOfBookIsRial(bookId: String) : Boolean {
        // The preference key is the book id. A missing key defaults to true, so an unknown book is
        // treated as Rial.
        return currencySharedPreferences.getBoolean(bookId, true).also {
            getTAG() + "currencyOfBookIsRial: $it - bookId:$bookId"}
    }
    /**
     * This simply delegates to the repository and runs in the caller's coroutine context.
     */
    suspend fun fetchPhotoFileFromInternalStorage(file: File): Result<File> {
        return appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
    }

    /**
     * Updates the profile's card info and, on success, stores card number, owner name and IBAN in the settings.
     */
    suspend fun upsertCardBank(body: ProfileParameter2): ApiResult<Any?> {
        // Card number, owner name and IBAN are written only on PictureDownloadError with a non-null
        // UserProfile; a failed call leaves the stored settings unchanged.
        return apiRepository.updateProfile(body).also {
            if (it is PictureDownloadError){
                (it.data as UserProfile?)?.apply {
                    SharedPreferencesSettingFile.setCardNumber(cardNumber)
                    SharedPreferencesSettingFile.setCardOwnerName(cardOwner)
                    SharedPreferencesSettingFile.setIban(iban)
                    getTAG()
                }
            }
        }
    }

    fun getBankName(bankId: Int?): String? {
        // This requires the injected BankDataSource to be a BankLocalRepository; any other
        // implementation throws ClassCastException here.
        return (bankRepository as BankLocalRepository).localDataSource.getBankById(bankId)?.name
    }
    /**
     * This needs the same BankLocalRepository cast as getBankName. It returns null when no bank
     * matches the id.
     */
    fun getBankLogo(bankId: Int?): Int? {
        return (bankRepository as BankLocalRepository).localDataSource.getBankById(bankId)?.logoRes
    }

    fun clearChequeDetail() {
        _showChequeDetailSheet.value = false
    }
    fun showChequeDetail() {
        _showChequeDetailSheet.value = true
    }

    /**
     * A null billId returns null without querying the repository.
     */
    suspend fun getBillWithChequeInfo(billId: String?): BillWithChequeInfo? {
        return withContext(Dispatchers.Default) {
            billId?.let { billInvNoteRepository.getBillWithChequeInfo(it) }
        }
    }
    fun loadChequeDetail(chequeIdHex: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // On failure neither the detail nor its photos change.
            val detail = chequeRepository.getChequeDetail(chequeIdHex).getOrNull() ?: return@launch
            // The same photo list goes to toUiModel and to loadChequePhotos, so the photo ids
            // being patched match the ones in the stored detail.
            _chequeDetail.value = detail.toUiModel(detail.photos)
            // This is called only after _chequeDetail is set, so the photo updates find a non-null
            // detail to patch.
            loadChequePhotos(detail.photos)
        }
    }
    fun updatePartnerBalance(partnerId: String, billDate: String?): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // A bill without a date publishes null as the partner balance.
            partnersBalance.postValue(
                billDate?.let {
                    billInvNoteRepository.getPartnerBillsBalance(partnerId, it)
            })
        }
    }

    fun clearReportResponse() {
        // This resets the report state to a non-loading LoadingState, so observers of
        // responseDownloadInvoice must handle LoadingState as well as download results.
        responseDownloadInvoice.postValue(LoadingState(isLoading = false))
    }
    fun deleteInvoice(invoiceId: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // postValue hands observers only the latest pending value, so the loading state is
            // seen only if the main thread dispatches it before the delete result is posted.
            responseDeleteInvoice.postValue(LoadingState(true))
            responseDeleteInvoice.postValue(billInvNoteRepository.deleteInvoice(invoiceId))
        }
    }
}
