package net.galrevo.booking.ui.view.fragments.bankAccount

import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BankAccount
import unnamed.BankTransaction
import unnamed.PaymentType
import unnamed.TransactionType
import unnamed.ViewModelBase

@HiltViewModel
class EditBankTransactionViewModel
@Inject
constructor(
    private val appRepository: AppRepository,
    private val apiRepository: ApiRepository,
    @JvmField val billInvNoteRepository: BillInvNoteRepository,
    @JvmField val bankAccountRepository: BankAccountRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    private val sharedPreferences: SharedPreferences
) : ViewModelBase() {
    private var transactionColor: MutableLiveData<TransactionType> =
        MutableLiveData(TransactionType.GREEN_POSITIVE_TRANSACTION)
    // The string names the last setter that changed the transaction. It is false until the first
    // edit.
    private val saveChangesFlag: MutableLiveData<Pair<Boolean, String>> =
        MutableLiveData(Pair(false, "start"))

    private var runningBalance: MutableLiveData<Long?> = MutableLiveData()
    private val transactionToBeEdited: MutableLiveData<BankTransaction> = MutableLiveData()
    private val bankAccount: MutableLiveData<BankAccount> = MutableLiveData()
    private val responseUpdateTransaction: MutableLiveData<Boolean?> = MutableLiveData()
    private val responseDeleteTransaction: MutableLiveData<Boolean?> = MutableLiveData()
    private val _responsePutPreSignedUrl: MutableLiveData<String?> = MutableLiveData()
    private val responseUploadPicture: MutableLiveData<Boolean?> = MutableLiveData()
    private val responseDownloadPicture: MutableLiveData<Boolean?> = MutableLiveData()
    private val responseGetPreSignedUrl: MutableLiveData<String?> = MutableLiveData()

    // Each call starts a new job and never cancels an earlier one. Two overlapping runs can post
    // their results in either order.
    private fun calculateRunningBalance(currentBillId: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            var balance = 0L
            bankAccountRepository.getCompleteTransactions(currentBillId)
                .collect { pagingData ->
                    pagingData.collect { transaction ->
                        @Suppress("NAME_SHADOWING") val currentBillId = transaction.billForeignKeyId?.foreignKeyId

                        if (currentBillId != null) {
                            // A transaction whose bill foreign key equals the id passed in adds
                            // its credit times ten, and every other transaction subtracts it. For
                            // example, a credit of 500 adds or subtracts 5000. Transactions with
                            // no bill key are skipped.
                            balance = if (transaction.transactionId.id == currentBillId) {
                                balance + transaction.credit * 10
                            } else {
                                balance - transaction.credit * 10
                            }
                        }
                    }
                }
            // A negative total is shown as zero. postValue is used because this runs on the IO
            // dispatcher.
            runningBalance.postValue(max(balance, 0L))
        }


    override fun setTransactionDescription(description: String?) {
        // The flag is set before the edit. Its observers therefore run while the transaction still
        // holds the old value.
        saveChangesFlag.value = Pair(true, "setTransactionDescription")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(
            description = description?.trim()?.takeIf { it.isNotEmpty() })
    }

    // This replaces the LiveData instance. Observers attached earlier through
    // observeRunningBalance stay on the old object and miss later results.
    fun setRunningBalance(runningBalance: MutableLiveData<Long?>) {
        this.runningBalance = runningBalance
    }

    override fun setTransactionColorCode(colorCode: TransactionType) {
        transactionColor.value = colorCode
    }

    override fun observeTransactionColor() = transactionColor

    override fun observeRunningBalance() = runningBalance

    override fun observeDescription(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.description
        }
    }

    override fun observeTransactionPhoto(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.photo
        }
    }

    override fun observeTransactionType(): LiveData<PaymentType> {
        return transactionToBeEdited.map {
            it.paymentType
        }
    }

    override fun observeTransactionCreatedAt(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.createdAt
        }
    }

    fun setTransactionAndAccount(bankAccount: BankAccount, transaction: BankTransaction) {
        // postValue applies later on the main thread. A setter that runs before then finds
        // transactionToBeEdited empty and fails on its !!.
        transactionToBeEdited.postValue(transaction)
        this.bankAccount.postValue(bankAccount)
        // A credit of zero counts as negative, so it is shown red.
        if (transaction.credit > 0) {
            // setValue must run on the main thread, so this method must too.
            transactionColor.value = TransactionType.GREEN_POSITIVE_TRANSACTION
        } else {
            transactionColor.value = TransactionType.RED_NEGATIVE_TRANSACTION
        }
        calculateRunningBalance(transaction.transactionId.id)
    }

    // The argument is multiplied by ten before it is stored. For example, 1500 becomes 15000.
    override fun setTransactionCreditInRials(creditInToman: Long) {
        saveChangesFlag.value = Pair(true, "setTransactionCreditInRials")
        transactionToBeEdited.value =
            transactionToBeEdited.value!!.copy(credit = creditInToman.times(10))
    }

    override fun setTransactionType(type: PaymentType) {
        saveChangesFlag.value = Pair(true, "setTransactionType")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(paymentType = type)
    }

    override fun setPaymentType(type: PaymentType) {
        saveChangesFlag.value = Pair(true, "setPaymentType")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(paymentType = type)
    }

    override fun setTransactionPhoto(photo: String?) {
        saveChangesFlag.value = Pair(true, "setTransactionPhoto")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(photo = photo)
    }

    // Whitespace, control characters and commas are stripped, the absolute value is taken, and the
    // sign comes from the current colour. With red, "-1,500" gives -1500, which is stored as
    // -15000. Empty or non-numeric text throws NumberFormatException.
    fun cureateAndSaveBillPriceInBillMode(uncureatedPrice: String) {
        setTransactionCreditInRials(
            abs(
                uncureatedPrice
                    .trim { it <= ' ' }
                    .replace(",", "")
                    .toLong()
            )
                .toString()
                .toLong()
                .times(
                    if (transactionColor.value == TransactionType.RED_NEGATIVE_TRANSACTION) {
                        -1
                    } else {
                        1
                    }
                )
        )
    }

    override fun updateTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // The transaction is read when the coroutine runs, so edits made after the call but
            // before that point are included.
            responseUpdateTransaction.postValue(
                billInvNoteRepository.updateTransaction(
                    transactionToBeEdited.value!!
                )
            )
        }
    }

    fun getErrorBuilder() = errorResponseHandlerBuilder

    override fun deleteTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // This throws if no transaction has been set.
            responseDeleteTransaction.postValue(
                billInvNoteRepository.deleteTransaction(
                    transactionToBeEdited.value?.transactionId?.id!!
                )
            )
        }
    }

    override fun getTransactionTypes(): List<PaymentType> = PaymentType.values().toList()

    fun fetchPutPreSignedUrl(): Job = viewModelScope.launch(Dispatchers.IO) {
        _responsePutPreSignedUrl.postValue(apiRepository.getPutPreSignedUrl())
    }

    fun getPreSignedUrl(photoObjectName: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        responseGetPreSignedUrl.postValue(apiRepository.getPreSignedUrl(photoObjectName))
    }

    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        responseDownloadPicture.postValue(apiRepository.downloadFile(preSignedUrl))
    }

    fun uploadPictureToServer(url: String, file: File): Job = viewModelScope.launch(Dispatchers.IO) {
        responseUploadPicture.postValue(apiRepository.uploadFile(url, file))
    }


    fun setTimeFromPicker(hour: Int, minute: Int) {
        // This requires a createdAt value, otherwise the !! below throws. Seconds and the date are
        // kept.
        val calendar = transactionToBeEdited.value?.createdAt?.let { it.parseIsoDateTime() }
        val modifiedDate = calendar!!.withHour(hour).withMinute(minute).formatIsoDateTime()
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(createdAt = modifiedDate)
        // Unlike the other setters, the flag is raised after the edit. Observers therefore already
        // see the new time.
        saveChangesFlag.value = Pair(true, "setTimeFromPicker")
    }

    fun setDateFromPicker(dateTime: LocalDateTime) {
        // Only the date is replaced, and the time of day is kept.
        val calendar = transactionToBeEdited.value?.createdAt.parseIsoDateTime()

        val modifiedDate = (calendar.withYear(dateTime.year).withMonth(dateTime.monthValue)
                .withDayOfMonth(dateTime.dayOfMonth)).formatIsoDateTime()
        transactionToBeEdited.value =
            transactionToBeEdited.value!!.copy(createdAt = modifiedDate)
        saveChangesFlag.value = Pair(true, "setDateFromPicker")
    }

    fun getSaveChangesFlag() = saveChangesFlag
    fun getApiRepository() = apiRepository
    fun getTransactionToBeEdited() = transactionToBeEdited
    fun getAppRepository() = appRepository
    fun getSharedPreferences() = sharedPreferences
    fun getBankAccount() = bankAccount
    fun getRunningBalance() = runningBalance
    fun getResponseUpdateTransaction() = responseUpdateTransaction
    fun getResponseDeleteTransaction() = responseDeleteTransaction
    fun get_responsePutPreSignedUrl() = _responsePutPreSignedUrl
    fun getResponseUploadPicture() = responseUploadPicture
    fun getResponseDownloadPicture() = responseDownloadPicture
    fun getResponseGetPreSignedUrl() = responseGetPreSignedUrl


}
