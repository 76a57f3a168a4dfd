package net.galrevo.booking.ui.view.fragments.bill

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.AccountIdDto
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.BillItem
import unnamed.CreateBillRequestBody
import unnamed.ErrorResult
import unnamed.JsonPayload
import unnamed.Partner
import unnamed.TransactionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.ui.viewModel.partnerBody
import net.galrevo.booking.utilModule.general.CurrencyHelper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The bill edit screen's state. Its reads and writes go to the repositories the build's bill
 * screens use: the running balance and the bill's bank account from the local database
 * (BillInvNoteRepository), the update and delete to the server and then the local database, the
 * photo links, upload and download through AttachmentsRepository.
 */
@HiltViewModel
class BillEditViewModel @Inject constructor(
    val appAsContext: Application,
    val sharedPreferences: SharedPreferences,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val attachmentsRepository: AttachmentsRepository,
) : AndroidViewModel(
    appAsContext
) {
    val runningBalance = MutableLiveData<Long?>(null)
    lateinit var sortablePartner: Partner
    lateinit var stockBill: Bill
    val saveChangesFlag = MutableLiveData<Boolean>(false)
    val colorState = MutableLiveData<AddInvoiceViewModel.InvoiceColor>(AddInvoiceViewModel.InvoiceColor.RED)

    // Sums the credits of the partner's live bills created up to the given bill's time.
    private suspend fun calculateRunningBalance(currentBillTime: String?) {
        // Runs on the IO dispatcher, so the result is handed back with postValue rather than
        // assigned. A bill without a time leaves the balance null.
        withContext(Dispatchers.IO) {
            if (currentBillTime == null) return@withContext
            val balance = billInvNoteRepository.getPartnerBillsBalance(sortablePartner.partnerId.toHexString(), currentBillTime)
            runningBalance.postValue(balance)
        }
    }

    fun checkPermissions(): Boolean {
        // From API 33 on, READ_EXTERNAL_STORAGE no longer grants media access, so no runtime check
        // is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return true
        val result = ContextCompat.checkSelfPermission(getApplication<Application>(), "android.permission.READ_EXTERNAL_STORAGE")
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Whitespace and thousands commas are removed and the sign is dropped, then the colour decides
     * it: " 1,500 " in RED gives -1500, in GREEN 1500. Non-numeric text throws
     * NumberFormatException.
     */
    fun cureateAndSaveBillPrice(uncureatedPrice: String){
        val number = CurrencyHelper.getInstance()?.formatTomanValue(
            kotlin.math.abs(uncureatedPrice.trim { it <= ' ' }.replace(",", "").toLong()).toString()
        ) ?: return
        var finalValue = number.toLong()
        if (colorState.value == AddInvoiceViewModel.InvoiceColor.RED)
            finalValue = finalValue.times(-1)
        // Only an actual change in credit marks the bill as having unsaved changes.
        if (billToBeEdited.value!!.credit != finalValue)
            saveChangesFlag.postValue(true)
        val editedBillCopy = billToBeEdited.value!!.copy(credit = finalValue)
        billToBeEdited.postValue(editedBillCopy)
    }

    /** Downloads the file at a presigned GET url into [file]; a null url fails. */
    fun getAttachmentFile(url: String?, file: File): LiveData<Result<File>> = liveData(Dispatchers.IO) {
        emit(
            if (url == null) Result.failure(IOException("File URL is null"))
            else attachmentsRepository.downloadFileWithResult(url, file)
        )
    }

    /** The presigned GET url of a stored photo: a PictureDownloadError holding a PhotoLinkGetBodyResponse on success. */
    fun getAttachmentLink(postAttachmentKey: String?): LiveData<ApiResult<Any?>> = liveData(Dispatchers.IO) {
        emit(attachmentsRepository.getAttachmentLinkAsync(postAttachmentKey))
    }

    /** Throws when the delete fails, so the caller's success handling runs only for a deleted bill. */
    suspend fun deleteBill() {
        withContext(Dispatchers.IO) {
            val billId = billToBeEdited.value!!.billId.toHexString()
            billInvNoteRepository.deleteBill(billId).throwIfFailed()
        }
    }

    /**
     * The edited bill sent again (its partner, amount, description, date and photo) with the
     * chosen bank account and transaction type; throws when the update fails.
     */
    suspend fun updateBill() {
        withContext(Dispatchers.IO) {
            val bill = billToBeEdited.value!!
            // The local name shadows the property; a null account is passed on as null.
            val bankAccount = bankAccount.value?.id
            val transType = transactionType.value
            val body = CreateBillRequestBody(
                partnerBody = partnerBody(bill.partnerId, null),
                credit = bill.credit.toString(),
                describe = bill.description,
                date = bill.createdAt,
                photos = listOfNotNull(bill.photo),
                account = bankAccount?.let { AccountIdDto(it.toHexString()) },
                transactionType = transType?.code
            )
            billInvNoteRepository.updateEasyBill(bill.billId, body).throwIfFailed()
        }
    }

    /** The upload url and object name for a new photo: a SuccessResult holding a PhotoLinkBody. */
    fun fetchPutPresignedUrl(): LiveData<ActionResult<*>> = liveData(Dispatchers.IO) {
        emit(billInvNoteRepository.fetchPutPreSignedUrl())
    }

    private fun ActionResult<*>.throwIfFailed() {
        if (this is ErrorResult) throw IOException(message)
    }

    var billToBeEdited: MutableLiveData<Bill> = MutableLiveData()


    /**
     * Must be called before any other member is used: it sets the lateinit fields and the bill
     * every setter dereferences with !!. stockBill keeps the bill as first given.
     */
    fun setBillAndPartner(bill: Bill, partner: Partner) {
        billToBeEdited.value = bill
        sortablePartner = partner
        stockBill = bill
        // The colour stays RED when the credit is zero.
        if (net.galrevo.booking.entities.isPositiveAmount(bill))
            colorState.value = AddInvoiceViewModel.InvoiceColor.GREEN
        if (net.galrevo.booking.entities.isNegativeAmount(bill))
            colorState.value = AddInvoiceViewModel.InvoiceColor.RED

        // The balance and the linked bank transaction are loaded in viewModelScope, so both are
        // dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            calculateRunningBalance(stockBill.createdAt)
            getConnectedBankTransactions(stockBill.billId.toHexString())?.let {
                // Loading the existing link does not set saveChangesFlag, so only the user's own
                // edits count as changes.
                bankAccount.postValue(it.bankAccount)
                transactionType.postValue(it.transactionType)

            }
        }
    }

    var bankAccount: MutableLiveData<unnamed.BankAccount?> = MutableLiveData(null)
    var transactionType: MutableLiveData<TransactionType?> = MutableLiveData(null)

    /** The bill with the bank account and transaction type it is paid through, from the local database. */
    suspend fun getConnectedBankTransactions(billId: String): BillItem? {
        return withContext(Dispatchers.IO) {
            billInvNoteRepository.getBankTransactionBillForView(billId, sortablePartner.partnerId.toHexString(), false)?.bill
        }
    }

    fun setTransType(type: TransactionType) {
        saveChangesFlag.postValue(true)
        transactionType.postValue(type)
    }

    fun setBankAccount(selectedBankAccount: unnamed.BankAccount) {
        saveChangesFlag.postValue(true)
        bankAccount.postValue(selectedBankAccount)
    }

    /** Uploads the photo to the presigned PUT url: a PictureDownloadError on success; a null url fails. */
    fun uploadPictureWithPreSignedKey(url: String?, file: File): LiveData<ApiResult<Any?>> = liveData(Dispatchers.IO) {
        emit(
            if (url == null) JsonPayload(null, "presigned url is null", null)
            else attachmentsRepository.uploadPictureWithPreSignedKey(url, file)
        )
    }

    fun setBillDate(year: Int, month: Int, day: Int) {
        saveChangesFlag.postValue(true)
        val dateTime = billToBeEdited.value!!.createdAt!!.toPersianCalendar().also {
            it.setPersianDate(year, month, day)
        }.timeInMillis
        Calendar.getInstance().also { it.timeInMillis = dateTime }
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        billToBeEdited.postValue(billToBeEdited.value!!.copy(createdAt = formatter.format(Date(dateTime))))
    }

    fun setBillTime(hour: Int, minute: Int) {
        // The flag is raised only when hour or minute actually differ.
        val initialHour = billToBeEdited.value!!.createdAt!!.toPersianCalendar().get(
            Calendar.HOUR_OF_DAY)
        val initialMinute = billToBeEdited.value!!.createdAt!!.toPersianCalendar().get(
            Calendar.MINUTE)
        if (initialHour != hour || initialMinute != minute)
            saveChangesFlag.postValue(true)
        // The date, seconds and milliseconds of the original time are kept.
        val dateTime = billToBeEdited.value!!.createdAt!!.toPersianCalendar().also {
            it.set(Calendar.HOUR_OF_DAY, hour)
            it.set(Calendar.MINUTE, minute)
        }.timeInMillis
        Calendar.getInstance().also { it.timeInMillis = dateTime }
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        billToBeEdited.postValue(billToBeEdited.value!!.copy(createdAt = formatter.format(Date(dateTime))))
    }

    /**
     * Any photo update counts as a change, even when it equals the current one.
     */
    fun setBillPhoto(photo: String?) {
        saveChangesFlag.postValue(true)
        billToBeEdited.postValue(billToBeEdited.value!!.copy(photo = photo))
    }

    fun setBillDescription(currentText: String?) {
        if (currentText != billToBeEdited.value!!.description)
            saveChangesFlag.postValue(true)
        // Blank or whitespace-only text is stored as null.
        val modifiedBillDesc =
            if (currentText != null && currentText.trim().isEmpty())
                null
            else
                currentText
        billToBeEdited.postValue(billToBeEdited.value!!.copy(description = modifiedBillDesc))
    }
}
