/*
 * Holds one bank transaction being edited, together with its account, for an edit screen. Each
 * setter copies the current transaction into transactionToBeEdited with one field changed and
 * marks saveChangesFlag. The observe methods read fields out of that LiveData.
 * setTransactionAndAccount has to run first, because the setters dereference the current value
 * with !!. Its postValue only lands later on the main thread, so setters called before then still
 * see null. Server calls run on Dispatchers.IO and post their outcomes to response LiveData, which
 * the UI reaches through the getters at the end.
 */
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BankAccount
import unnamed.BankTransaction
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.SuccessResult
import unnamed.TransactionColorCode
import unnamed.TransactionType
import unnamed.UpdateBankTransactionBody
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
    // setTransactionAndAccount picks this color from the sign of the credit.
    // cureateAndSaveBillPriceInBillMode reads it to decide the sign of a typed amount.
    // setTransactionColorCode changes it without raising saveChangesFlag.
    private var transactionColor: MutableLiveData<TransactionColorCode> =
        MutableLiveData(TransactionColorCode.GREEN_POSITIVE_TRANSACTION)
    // The first value tells whether unsaved edits exist. The second names the setter that changed
    // them last, starting from "start".
    private val saveChangesFlag: MutableLiveData<Pair<Boolean, String>> =
        MutableLiveData(Pair(false, "start"))

    // This is a var because setRunningBalance can swap it. Observers attached to the earlier
    // instance do not see values posted to a replacement.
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
    // The account's balance just before the edited transaction.
    private fun calculateRunningBalance(bankId: String, transactionId: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val balance = bankAccountRepository.calculateBankRunningBalance(bankId, transactionId)
            // A negative balance is posted as zero, so -5000 shows as 0.
            runningBalance.postValue(max(balance, 0L))
        }


    fun setTransactionDescription(description: String?) {
        saveChangesFlag.value = Pair(true, "setTransactionDescription")
        // Blank input is stored as null. For example, "  " becomes null and " rent " becomes
        // "rent".
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(
            description = description?.trim()?.takeIf { it.isNotEmpty() })
    }

    // This replaces the LiveData object itself, not its value. calculateRunningBalance posts to
    // whichever instance the field holds when its result arrives.
    fun setRunningBalance(runningBalance: MutableLiveData<Long?>) {
        this.runningBalance = runningBalance
    }

    fun setTransactionColorCode(colorCode: TransactionColorCode) {
        transactionColor.value = colorCode
    }

    fun observeTransactionColor() = transactionColor

    fun observeRunningBalance() = runningBalance

    // Each call builds a new derived LiveData that re-emits whenever transactionToBeEdited
    // changes.
    fun observeDescription(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.description
        }
    }

    fun observeTransactionPhoto(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.photo
        }
    }

    fun observeTransactionType(): LiveData<TransactionType> {
        return transactionToBeEdited.map {
            it.type
        }
    }

    fun observeTransactionCreatedAt(): LiveData<String?> {
        return transactionToBeEdited.map {
            it.createdAt
        }
    }

    fun setTransactionAndAccount(bankAccount: BankAccount, transaction: BankTransaction) {
        transactionToBeEdited.postValue(transaction)
        this.bankAccount.postValue(bankAccount)
        // A credit of zero counts as negative and gets the red code.
        if (transaction.credit > 0) {
            transactionColor.value = TransactionColorCode.GREEN_POSITIVE_TRANSACTION
        } else {
            transactionColor.value = TransactionColorCode.RED_NEGATIVE_TRANSACTION
        }
        // The repository takes both ids as hex strings.
        calculateRunningBalance(transaction.bankId.toHexString(), transaction.id.toHexString())
    }

    // The stored credit is the argument times ten, so 1500 is saved as 15000.
    fun setTransactionCreditInRials(creditInToman: Long) {
        saveChangesFlag.value = Pair(true, "setTransactionCreditInRials")
        transactionToBeEdited.value =
            transactionToBeEdited.value!!.copy(credit = creditInToman.times(10))
    }

    fun setTransactionType(type: TransactionType) {
        saveChangesFlag.value = Pair(true, "setTransactionType")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(type = type)
    }

    // This sets the same type field as setTransactionType and differs only in the tag written to
    // saveChangesFlag.
    fun setPaymentType(type: TransactionType) {
        saveChangesFlag.value = Pair(true, "setPaymentType")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(type = type)
    }

    fun setTransactionPhoto(photo: String?) {
        saveChangesFlag.value = Pair(true, "setTransactionPhoto")
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(photo = photo)
    }

    // The input is trimmed of control characters and spaces, commas are removed, and the text is
    // parsed as a Long. Text that is not a whole number throws NumberFormatException. The absolute
    // value then takes its sign from transactionColor. Example: "-1,200" gives 1200. Under red it
    // becomes -1200, which setTransactionCreditInRials stores as -12000.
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
                    if (transactionColor.value == TransactionColorCode.RED_NEGATIVE_TRANSACTION) {
                        -1
                    } else {
                        1
                    }
                )
        )
    }

    fun updateTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // The transaction is read once when the coroutine starts. Edits made after that are
            // not part of this request.
            val transaction = transactionToBeEdited.value!!
            // This posts true only for a SuccessResult; any other result posts false.
            responseUpdateTransaction.postValue(
                bankAccountRepository.updateTransaction(
                    transaction.id,
                    UpdateBankTransactionBody(
                        transaction.credit.toString(), transaction.description, transaction.bankId.toHexString(),
                        transaction.type.code, transaction.createdAt, transaction.photo, null
                    )
                ) is SuccessResult
            )
        }
    }

    fun getErrorBuilder() = errorResponseHandlerBuilder

    fun deleteTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // This throws inside the coroutine if no transaction has been loaded.
            responseDeleteTransaction.postValue(
                bankAccountRepository.deleteTransaction(
                    transactionToBeEdited.value?.id?.toHexString()!!
                ) is SuccessResult
            )
        }
    }

    // Returns every enum constant in declaration order.
    fun getTransactionTypes(): List<TransactionType> = TransactionType.values().toList()

    fun fetchPutPreSignedUrl(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Posts null when the response has no body.
        _responsePutPreSignedUrl.postValue(appRepository.apiBillService.fetchPutPreSignedUrl().body()?.url)
    }

    fun getPreSignedUrl(photoObjectName: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        // Posts null when data is null.
        responseGetPreSignedUrl.postValue((apiRepository.fetchGetPreSignedUrl2(photoObjectName).data as PhotoLinkGetBodyResponse?)?.url)
    }

    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?): Job = viewModelScope.launch(Dispatchers.IO) {
        // True here means the first emitted item was a PictureDownloadError, so true signals
        // failure. That is the opposite sense from the update and delete flags. A null URL is
        // requested as an empty string.
        responseDownloadPicture.postValue(apiRepository.fetchAttachmentFile(preSignedUrl.orEmpty()).first() is PictureDownloadError)
    }

    fun uploadPictureToServer(url: String, file: File): Job = viewModelScope.launch(Dispatchers.IO) {
        // As with the download, true means the upload returned PictureDownloadError.
        responseUploadPicture.postValue(apiRepository.uploadPictureWithPreSignedKey(url, file) is PictureDownloadError)
    }


    // Only the hour and minute are replaced; date, seconds and nanoseconds stay. For example,
    // 09:15:40 with a picked 18:30 becomes 18:30:40 on the same day.
    fun setTimeFromPicker(hour: Int, minute: Int) {
        val calendar = transactionToBeEdited.value?.createdAt?.let { it.parseIsoDateTime() }
        // This throws if no transaction is loaded or createdAt is null.
        val modifiedDate = calendar!!.withHour(hour).withMinute(minute).formatIsoDateTime()
        transactionToBeEdited.value = transactionToBeEdited.value!!.copy(createdAt = modifiedDate)
        saveChangesFlag.value = Pair(true, "setTimeFromPicker")
    }

    fun setDateFromPicker(dateTime: LocalDateTime) {
        val calendar = transactionToBeEdited.value?.createdAt.parseIsoDateTime()

        // The time of day is kept. Year, month and day come from the picked value, in that order.
        val modifiedDate = (calendar.withYear(dateTime.year).withMonth(dateTime.monthValue)
                .withDayOfMonth(dateTime.dayOfMonth)).formatIsoDateTime()
        transactionToBeEdited.value =
            transactionToBeEdited.value!!.copy(createdAt = modifiedDate)
        saveChangesFlag.value = Pair(true, "setDateFromPicker")
    }

    // These getters hand out the mutable LiveData instances, so callers can also write to them.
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
