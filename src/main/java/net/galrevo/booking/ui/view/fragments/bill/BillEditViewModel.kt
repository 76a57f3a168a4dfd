package net.galrevo.booking.ui.view.fragments.bill

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.gj.d
import unnamed.Partner
import unnamed.TransactionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.PhotoLinkGetBodyResponse
import net.galrevo.booking.entities.PhotoLinkPutBodyResponse
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.vo.AppRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BillEditViewModel(
    val appAsContext: Application,
    val sharedPreferences: SharedPreferences,
    val appRepository: AppRepository
) : AndroidViewModel(
    appAsContext
) {
    val runningBalance = MutableLiveData<Long?>(null)
    lateinit var sortablePartner: Partner
    lateinit var stockBill: Bill
    val saveChangesFlag = MutableLiveData<Boolean>(false)
    val colorState = MutableLiveData<AddInvoiceViewModel.InvoiceColor>(AddInvoiceViewModel.InvoiceColor.RED)

    // Sums the credits of the partner's bills in creation order, up to and including the given bill.
    private suspend fun calculateRunningBalance(currentBillId: String) {
        // Runs on the IO dispatcher, so the result is handed back with postValue rather than
        // assigned.
        withContext(Dispatchers.IO) {
            var counter = 0L
            // If the bill's id is not among the partner's bills, the loop never breaks and the
            // total covers every bill.
            val sortedBills = appRepository.loadBillsAsync(sortablePartner.partnerId.toHexString()).sortedBy { it.createdAt }
            for (bill in sortedBills) {
                counter += bill.credit
                if (currentBillId == bill.billId.toHexString())
                    break
                // Checks cancellation once per bill, so clearing the ViewModel stops a long
                // summation by throwing CancellationException.
                if (!isActive)
                    ensureActive()
            }
            runningBalance.postValue(counter)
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

    fun getAttachmentFile(postAttachmentKey: String?) = appRepository.getAttachmentFile(postAttachmentKey)

    fun getAttachmentLink(postAttachmentKey: String?): LiveData<unnamed.PageResponse<PhotoLinkGetBodyResponse>>? = appRepository.getAttachmentLink(postAttachmentKey)

    suspend fun deleteBill() {
        withContext(Dispatchers.IO) {
            val billId = billToBeEdited.value!!.billId.toHexString()
            appRepository.deleteBillAsync(billId)
        }
    }

    suspend fun updateBill() {
        withContext(Dispatchers.IO) {
            val bill = billToBeEdited.value!!
            // The local name shadows the property; a null account is passed on as null.
            val bankAccount = bankAccount.value?.a
            val transType = transactionType.value
            appRepository.updateBillAsync(bill, bankAccount, transType)
        }
    }

    fun fetchPutPresignedUrl(): LiveData<unnamed.PageResponse<PhotoLinkPutBodyResponse>>? = appRepository.fetchPutPreSignedUrl()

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
            calculateRunningBalance(stockBill.billId.toHexString())
            getConnectedBankTransactions(stockBill.billId.toHexString())?.let {
                // Loading the existing link does not set saveChangesFlag, so only the user's own
                // edits count as changes.
                bankAccount.postValue(it.b)
                transactionType.postValue(it.a.type)

            }
        }
    }

    var bankAccount: MutableLiveData<unnamed.BankAccount?> = MutableLiveData(null)
    var transactionType: MutableLiveData<TransactionType?> = MutableLiveData(null)

    suspend fun getConnectedBankTransactions(billId: String): d? {
        return withContext(Dispatchers.IO) {
            appRepository.getBillBankTransaction(billId)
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

    fun uploadPictureWithPreSignedKey(url: String?, file1: File) = appRepository.uploadPictureWithPreSignedKey(url, file1)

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
