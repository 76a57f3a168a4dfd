/*
 * Backs the form that records one bank transaction against a parent account. Form state lives in
 * LiveData fields that the view reads through the observe methods, and the signed amount is kept
 * in SignedCreditInToman. setParentBankAccountId must run first: it loads the account and starts
 * the running-balance calculation, and createTransaction needs the id it stores. The colour should
 * be set before the price, because cureateAndSaveBillPriceInBillMode reads the colour to choose
 * the sign. The photo calls request a pre-signed URL, upload or download a file, and post each
 * result to its own LiveData.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.JsonPayload
import unnamed.PhotoLinkBody
import unnamed.SuccessResult
import unnamed.BankAccount
import unnamed.CreateBankTransactionBody
import unnamed.PictureDownloadError
import unnamed.PhotoLinkGetBodyResponse
import unnamed.TransactionColorCode
import unnamed.TransactionType
import unnamed.ViewModelBase
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import org.bson.types.ObjectId as EntityId
import androidx.lifecycle.MutableLiveData as SafeLiveData

@HiltViewModel
class AddBankTransactionViewModel @Inject internal constructor(
        val appRepository: AppRepository,
        val apiRepository: ApiRepository,
        @JvmField val billInvNoteRepository: BillInvNoteRepository,
        val bankAccountRepository: BankAccountRepository,
        val errorResponseHandlerBuilder: PromptDialogHolder,
        val sharedPreferences: SharedPreferences
) : ViewModelBase() {

    val errorBuilder get() = errorResponseHandlerBuilder

    /**
     * Stays null until setParentBankAccountId runs; while it is null, calculateRunningBalance does
     * nothing and createTransaction throws on the !! read.
     */
    var bankAccountId: String? = null
    /**
     * Starts green, so an amount entered before any colour change is stored as positive.
     */
    private var transactionColor = SafeLiveData(TransactionColorCode.GREEN_POSITIVE_TRANSACTION)
    @JvmField
    val descriptionLiveData = SafeLiveData<String?>(null)
    var runningBalance = SafeLiveData<String>()
    /**
     * Set once, when the view model is built; the two picker setters then replace only its time or
     * only its date.
     */
    val createdAt = SafeLiveData(LocalDateTime.now().formatIsoDateTime())
    /**
     * Made once for each view model, so every createTransaction call from the same screen sends
     * the same hex id.
     */
    val localId = EntityId()
    var bankAccount = SafeLiveData<BankAccount>()

    @Deprecated (message = "banktransaction does not have type anymore")
    /**
     * Only its code is sent; the type setters below never change it, so it stays OTHER.
     */
    var paymentType = SafeLiveData(TransactionType.OTHER)

    // running balance of the parent account once this transaction is applied
    fun calculateRunningBalance() = viewModelScope.launch(Dispatchers.IO) {
        val accountId = bankAccountId ?: return@launch
        val balance = bankAccountRepository.calculateBankBalance(accountId)
        // The balance is in rials, the amount in toman (sent ×10 as createTransaction does): a
        // balance of 5000 with -125 gives "3750". Call this again after the price or colour changes.
        val sum = (balance + SignedCreditInToman * 10).toString()
        withContext(Dispatchers.Main) { runningBalance.value = sum }
    }

    //---------------------image calls

    val _responsePutPreSignedUrl: SafeLiveData<ActionResult<PhotoLinkBody?>?> = SafeLiveData()

    /**
     * Only a successful response is posted; on failure the LiveData keeps its old value and
     * observers are not notified.
     */
    fun fetchPutPreSignedUrl() = viewModelScope.launch(Dispatchers.IO) {
        val response = appRepository.apiBillService.fetchPutPreSignedUrl()
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                _responsePutPreSignedUrl.value = SuccessResult(response.body())
            }
        }
    }

    val responseUploadPicture: SafeLiveData<ApiResult<Any?>?> = SafeLiveData()
    fun uploadPictureToServer(url: String, file: File) =
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs on the IO dispatcher rather than the main
                // thread.
                responseUploadPicture.postValue(apiRepository.uploadPictureWithPreSignedKey(url, file))
            }

    val responseDownloadPicture: SafeLiveData<ApiResult<Any?>?> = SafeLiveData()
    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?) =
            viewModelScope.launch(Dispatchers.IO) {
                // A null URL is passed as an empty string, and only the flow's first emission is
                // posted.
                responseDownloadPicture.postValue(apiRepository.fetchAttachmentFile(preSignedUrl.orEmpty()).first())
            }

    /** Name and download URL of the photo, or the server's error. */
    val responseGetPreSignedUrl: SafeLiveData<ApiResult<Pair<String?, String?>>?> = SafeLiveData()
    fun getPreSignedUrl(photoObjectName: String?) = viewModelScope.launch(Dispatchers.IO) {
        val response = apiRepository.fetchGetPreSignedUrl2(photoObjectName)
        // On this result type, the photo name is paired with the URL read from the response data;
        // any other result passes on only its message and JSON, with null data.
        if (response is PictureDownloadError) {
            withContext(Dispatchers.Main) {
                responseGetPreSignedUrl.value = PictureDownloadError(photoObjectName to (response.data as PhotoLinkGetBodyResponse?)?.url)
            }
        } else {
            withContext(Dispatchers.Main) {
                responseGetPreSignedUrl.value = JsonPayload(null, response.message, response.json)
            }
        }
    }

    /**
     * Sent as a one-item list, or as null when unset; setTransactionPhoto only logs and does not
     * write here.
     */
    var photo = SafeLiveData<String?>(null)

    //--------------transaction calls

    val responseCreateTransaction: SafeLiveData<ActionResult<*>?> = SafeLiveData()
    /**
     * Needs bankAccountId and createdAt to be non-null; otherwise the IO coroutine throws before
     * any request is made.
     */
    fun createTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            // The amount is sent in rials (toman × 10), as the account's initial transaction is.
            val response = bankAccountRepository.createBankTransaction(
                CreateBankTransactionBody(
                    localId.toHexString(),
                    (SignedCreditInToman * 10).toString(),
                    descriptionLiveData.value,
                    bankAccountId!!,
                    paymentType.value?.code,
                    createdAt.value!!,
                    null,
                    photo.value?.let { listOf(it) }
                )
            )
            withContext(Dispatchers.Main) { responseCreateTransaction.value = response }
        }
    }

    /**
     * Drops leading and trailing characters up to the space character and removes commas. It then
     * takes the absolute value and applies the sign from the colour: " -1,250" gives -1250 when
     * red and 1250 when green. Empty or decimal input makes toLong throw NumberFormatException.
     */
    fun cureateAndSaveBillPriceInBillMode(uncureatedPrice: String) {
        val cureatedPrice = uncureatedPrice.run {
            abs(trim { it <= ' ' }.replace(",", "").toLong())
        }.let {
            if (transactionColor.value == TransactionColorCode.RED_NEGATIVE_TRANSACTION) {
                -it
            } else it
        }
        SignedCreditInToman = cureatedPrice
    }

    /**
     * Defaults to 0, so until a price is saved the running balance equals the account balance.
     */
    var SignedCreditInToman: Long = 0L

    fun setParentBankAccountId(bankAccountId: String) {
        this.bankAccountId = bankAccountId
        // The account is loaded on the scope's main dispatcher. The balance calculation is
        // launched only after that load returns.
        viewModelScope.launch {
            bankAccount.value = bankAccountRepository.getAccountById(bankAccountId)
            calculateRunningBalance()
        }
    }

    fun setTransactionPhoto(photo: String?) {
        Log.d(TAG, "setTransactionPhoto: $photo")
    }

    fun getTransactionTypes(): List<TransactionType> {
        return TransactionType.values().toList()
    }

    fun observeTransactionType(): SafeLiveData<TransactionType> {
        return paymentType
    }

    fun setTransactionType(type: TransactionType) {
    }

    fun setPaymentType(type: TransactionType) {
    }

    fun setTrasactionTime(selectedHour: Int, selectedMinute: Int) {
    }

    fun observeDescription(): SafeLiveData<String?> {
        return descriptionLiveData
    }

    fun observeTransactionColor(): SafeLiveData<TransactionColorCode> {
        return transactionColor
    }

    fun observeRunningBalance(): SafeLiveData<String> = runningBalance
    fun observeTransactionCreatedAt(): SafeLiveData<String> {
        return createdAt
    }

    fun setTransactionDescription(description: String?) {
            // Blank or whitespace-only text is stored as null, and non-blank text is stored
            // untrimmed.
            descriptionLiveData.value = if (description?.trim()
                            ?.isEmpty() == true
            ) null else description
    }

    fun setTransactionColorCode(colorCode: TransactionColorCode) {
        transactionColor.value = colorCode
    }

    fun setTimeFromPicker(hour: Int, minute: Int) {
        // Keeps the date, seconds and nanoseconds. An hour or minute out of range makes
        // LocalDateTime throw DateTimeException.
        val createdAtDateTime: LocalDateTime? = createdAt.value?.parseIsoDateTime()
        createdAt.value = createdAtDateTime!!.withHour(hour).withMinute(minute).formatIsoDateTime()
    }

    fun setDateFromPicker(newDateTime: LocalDateTime) {
        val createdAtDateTime: LocalDateTime? = createdAt.value?.parseIsoDateTime()
        // Year, month and day are set in that order. Going from 31 January to 15 February,
        // withMonth first clamps the day to the end of February, and withDayOfMonth then sets 15.
        // The time of day is unchanged.
        createdAt.value = createdAtDateTime!!.withYear(newDateTime.year).withMonth(newDateTime.monthValue)
                .withDayOfMonth(newDateTime.dayOfMonth).formatIsoDateTime()
    }


    companion object {
        const val GREEN_POSITIVE_TRANSACTION_CODE: Int = 1

        const val RED_NEGATIVE_TRANSACTION_CODE: Int = 2
    }
}
