/*
 * Holds an editable copy of one bank account for the bank details screen. setBankId loads the
 * account and stores it as both original and edited in one state flow. The setters change only the
 * edited copy, and the LiveData getters derive the archived, cash, changed and field values from
 * that same flow. saveChanges writes the edited copy and then pushes unsynced bank accounts, while
 * deleteBankAccount deletes by id and starts a sync on success. setBankId must complete before the
 * setters do anything, since the state stays null until an account is loaded.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.BankAccount
import unnamed.EditState
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SuccessResult

class BankDetailsViewModel @Inject constructor(
    private val bankAccountRepo: BankAccountRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    private val syncManager: SyncManager,
) : BaseViewModel() {

    /**
     * Each read builds a new handler around the injected prompt holder.
     */
    override val errorBuilder: ErrorResponseHandlerBuilder?
        get() = ErrorResponseHandlerBuilder(errorResponseHandlerBuilder)

    val deleteBankAccountResponse = MutableLiveData<ActionResult<*>?>()
    val updateBankAccountResponse = MutableLiveData<ActionResult<*>?>()

    /**
     * Stays null until setBankId finds an account; original keeps the loaded value, while edited
     * collects the user's changes.
     */
    val editBankAccountStateFlow = MutableStateFlow<EditState<BankAccount?>?>(null)

    /**
     * Yields false while nothing is loaded, and true only when the loaded original has deleted
     * set.
     */
    fun isArchived(): LiveData<Boolean> {
        return editBankAccountStateFlow
            .map { it?.original?.deleted == true }
            .asLiveData()
    }

    // Emits null while nothing is loaded, otherwise whether the edited copy differs from the original.
    fun onDataChange(): LiveData<Boolean?> {
        return editBankAccountStateFlow
            .map { it?.let { state -> state.original != state.edited } }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    /**
     * Checks the original, not the edited copy, so edits cannot change the result.
     */
    fun isCashAccount(): LiveData<Boolean> {
        return editBankAccountStateFlow.map {
            it?.original?.accountType == AccountType.CASH
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    /**
     * Reads the flow's current value directly, giving null before an account is loaded.
     */
    fun getCurrentBankName(): String? {
        return editBankAccountStateFlow.value?.edited?.name
    }

    fun getCurrentBankDescription(): String? {
        return editBankAccountStateFlow.value?.edited?.description
    }

    fun onBankNameChange(): LiveData<String?> {
        return editBankAccountStateFlow.map {
            it?.edited?.name
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    fun onBankDescriptionChange(): LiveData<String?> {
        return editBankAccountStateFlow.map {
            it?.edited?.description
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    fun originalBankAccountInfo(): LiveData<BankAccount?> {
        return editBankAccountStateFlow.map {
            it?.original
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    /**
     * Does nothing while the state is null; setBankId only stores a non-null account, so edited is
     * present whenever the state is. Replacing only edited makes onDataChange emit true once the
     * name differs from the original.
     */
    fun setBankName(name: String) {
        editBankAccountStateFlow.update {
            it?.copy(edited = it.edited!!.copy(name = name))
        }
    }

    fun setBankDescription(description: String?) {
        editBankAccountStateFlow.update {
            it?.copy(edited = it.edited!!.copy(description = description))
        }
    }

    /**
     * A null account or an ErrorResult only logs and leaves any earlier state untouched;
     * LoadingState is ignored.
     */
    fun setBankId(id: String) = viewModelScope.launch(Dispatchers.Main) {
        val result = bankAccountRepo.getBankAccountById(id)
        when (result) {
            is SuccessResult -> {
                if (result.data != null) {
                    editBankAccountStateFlow.update {
                        EditState(original = result.data as BankAccount?, edited = result.data as BankAccount?)
                    }
                } else {
                    Log.d(TAG, "The Bank{$id} Not Found. data is null!!!")
                }
            }

            is ErrorResult -> Log.d(TAG, "The Bank{$id} Not Found!")

            is LoadingState -> {}
        }
    }

    /**
     * Uses the original's id, so edits to the copy do not affect which account is compared.
     */
    suspend fun getBankAccountsDiff() = bankAccountRepo.getBankAccountsDiff(
        this.editBankAccountStateFlow.value?.original?.id.toString()
    )

    fun saveChanges() = viewModelScope.launch(Dispatchers.IO) {
        // Without a loaded account, the coroutine ends before any write or sync.
        val newData = editBankAccountStateFlow.value?.edited ?: return@launch

        val insert = async(Dispatchers.IO) {
            bankAccountRepo.updateBankAccount(newData).also { response ->
                this@BankDetailsViewModel.updateBankAccountResponse.postValue(response)
            }
        }

        // Waiting here makes the push start only after the update call has returned and its
        // response has been posted.
        insert.await()
        syncManager.pushUnsyncedAsync(BankAccount::class.java)
    }

    fun deleteBankAccount() = viewModelScope.launch(Dispatchers.IO) {
        editBankAccountStateFlow
            .value
            ?.edited
            ?.let {
                // The id comes from the edited copy as a hex string, and the state is not cleared
                // after deletion.
                val response = bankAccountRepo.deleteBankAccount(it.id.toHexString())
                // The server flags the account's transactions too; a sync brings them to Room.
                if (response is SuccessResult<*>) syncManager.startSync()
                // The response is posted for both success and error, so observers see every
                // outcome.
                deleteBankAccountResponse.postValue(response)
            }
    }

}
