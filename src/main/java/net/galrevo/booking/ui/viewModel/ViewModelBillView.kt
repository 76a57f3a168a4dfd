/*
 * Holds the state behind a bill screen: whether the bill is linked to a cheque, the cheque detail
 * and its photos, the partner balance and the result of deleting the bill. Loading starts with
 * loadBillChequeInfo, which reads the bill and, when a cheque is attached, calls loadChequeDetail.
 * Photos are then fetched through loadChequePhotos, whose ChequePhotoCollector instances write
 * into _chequeDetail. Most work runs in viewModelScope on Dispatchers.IO, so the MutableLiveData
 * fields are updated with postValue, while the StateFlows are assigned directly.
 */
package net.galrevo.booking.ui.viewModel

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.AttachmentUrlUseCase
import unnamed.BankDataSource
import unnamed.BillChequeState
import unnamed.BillWithChequeInfo
import unnamed.ChequeDataSource
import unnamed.ChequeDetailData
import unnamed.ViewModelBase
import unnamed.toUiModel
import unnamed.ActionResult
import androidx.lifecycle.MutableLiveData as Mutex

class ViewModelBillView @Inject constructor (
    private val appRepository: AppRepository ,
     val billInvNoteRepository: BillInvNoteRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    val bankRepository: BankDataSource,
    val chequeRepository: ChequeDataSource,
    internal val downloadAttachmentUseCase: AttachmentUrlUseCase,
    @param:Named("currency") private val currencySharedPreferences: SharedPreferences,
    val attachmentsRepository: AttachmentsRepository
): ViewModelBase() {

    fun getErrorBuilder(): PromptDialogHolder {
        return errorResponseHandlerBuilder
    }
    val partnersBalance = Mutex<Long?>()
    val responseDeleteBill = Mutex<ActionResult<*>?>()

    val _billChequeState = MutableStateFlow(BillChequeState(isConnectedToCheque = false))
    val billChequeState = _billChequeState.asStateFlow()

    /**
     * This field is public so that ChequePhotoCollector can update it; null means no detail has
     * loaded yet or the last fetch failed.
     */
    val _chequeDetail = MutableStateFlow<ChequeDetailData?>(null)
    val chequeDetail = _chequeDetail.asStateFlow()

    private val _showChequeDetailSheet = MutableStateFlow(false)
    val showChequeDetailSheet = _showChequeDetailSheet.asStateFlow()

    suspend fun getBillWithChequeInfo(billId: String): BillWithChequeInfo? {
        return withContext(Dispatchers.IO) {
            billInvNoteRepository.getBillWithChequeInfo(billId)
        }
    }

    /**
     * Both branches replace the whole state, so a bill that lost its cheque gets its status,
     * amount and bank cleared rather than kept from a previous load.
     */
    fun loadBillChequeInfo(billId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val billInfo = getBillWithChequeInfo(billId)
            val cheque = billInfo?.cheque
            _billChequeState.value = if (billInfo != null && cheque != null) {
                // loadChequeDetail launches its own coroutine, so the detail may arrive before or
                // after this state is published.
                loadChequeDetail(cheque.chequeId.value)
                BillChequeState(
                    isConnectedToCheque = true,
                    chequeStatus = cheque.status,
                    chequeAmount = billInfo.bill.credit,
                    bankModel = bankRepository.getBankById(cheque.bankId)
                )
            } else {
                BillChequeState(
                    isConnectedToCheque = false
                )
            }
        }
    }


    fun checkPermissions(context: Context): Boolean {
        // On API 33 and above this returns true without any check; below that, it is true only
        // when READ_EXTERNAL_STORAGE is granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun updatePartnerBalance(partnerId: String, billDate: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "updatePartnerBalance: date:$billDate  - partner:$partnerId")
            // A null date posts null, which clears any balance shown earlier instead of querying
            // the repository.
            if(billDate == null){
                partnersBalance.postValue(null)
                return@launch
            }
            val balance = billInvNoteRepository.getPartnerBillsBalance(partnerId, billDate)

            Log.d(TAG, "updatePartnerBalance: balance:$balance")
            partnersBalance.postValue(balance)
        }
    }

    @Deprecated(message = "replaced with viewmodel currencyHelper")
    fun currencyOfBookIsRial(bookId: String): Boolean {
        // A book with no stored entry counts as Rial, because the default value is true.
        val currencyOfBookIsRial =
            currencySharedPreferences.getBoolean(bookId, true)
        Log.d(TAG, "currencyOfBookIsRial: "+ currencyOfBookIsRial+ " - bookId:"+ bookId)
        return currencyOfBookIsRial
    }

    fun deleteBill(billId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // The repository result is posted whatever its outcome, so observers must handle both
        // success and failure.
        responseDeleteBill.postValue(billInvNoteRepository.deleteBill(billId))
    }


    suspend fun fetchPhotoFileFromInternalStorage(file: File): Result<java.io.File?> {
        return appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
    }

    fun loadChequeDetail(chequeIdHex: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resetting to null first makes observers drop the previous cheque while the new one
            // loads; a failed fetch leaves the value null.
            _chequeDetail.value = null
            _chequeDetail.value = chequeRepository.getChequeDetail(chequeIdHex).getOrNull()?.let { it.toUiModel(it.photos) }
        }
    }

    fun showChequeDetail() {
        _showChequeDetailSheet.value = true
    }

    // Each photo is fetched on its own and written into the matching cheque detail entry.
    fun loadChequePhotos(photoIds: List<String>) {
        // Each id gets its own coroutine on viewModelScope's default dispatcher, so downloads run
        // concurrently and their writes can interleave. The collector's compare-and-set loop keeps
        // those writes from being lost. A photo whose id is not in the current detail changes
        // nothing.
        photoIds.forEach { photoId ->
            viewModelScope.launch {
                downloadAttachmentUseCase.downloadAttachment(photoId).collect(ChequePhotoCollector(this@ViewModelBillView, photoId))
            }
        }
    }

    /**
     * Only the sheet is hidden; the loaded detail stays in _chequeDetail until loadChequeDetail
     * runs again.
     */
    fun clearChequeDetail() {
        _showChequeDetailSheet.value = false
    }
}
