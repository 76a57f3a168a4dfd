/*
 * Holds LiveData that a view observes for an account's running balance and for the outcome of a
 * transaction delete. Both actions launch on the IO dispatcher in viewModelScope, so they are tied
 * to the view model's lifetime and report back through postValue rather than return values. Photo
 * lookup is a suspend call forwarded to the app repository.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import net.galrevo.booking.repositories.BankAccountRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel
class ViewModelTransactionView @Inject constructor(
    private val appRepository: AppRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
) : BaseViewModel() {

    /**
     * Stays null until the first calculation finishes, so null means no balance has been computed
     * yet.
     */
    val runningBalance = MutableLiveData<Long?>(null)
    val status = MutableLiveData<Any>()

    // Sums the account's transactions in time order up to and including the given bill.
    fun calculateRunningBalance(bankAccountId: String, currentBillId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val transactions = bankAccountRepository
                .loadTransactionsAsync(bankAccountId)
                .sortedBy { it.createdAt }

            var total = 0L
            for (transaction in transactions) {
                total += transaction.credit
                // The check runs after adding, so the bill's own credit counts: credits 100, -30,
                // 50 with the bill on -30 give 70. With no match, all credits are summed.
                if (currentBillId == transaction.connectingId?.toHexString()) break
                if (!isActive) cancel()
            }

            runningBalance.postValue(total)
        }
    }

    suspend fun fetchPhotoFileFromInternalStorage(file: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)

    // Deletes the transaction on the server (the repository then stores the server's deleted
    // copy); the result is posted to status.
    fun deleteTransaction(transactionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            status.postValue(bankAccountRepository.deleteTransaction(transactionId))
        }
    }
}
