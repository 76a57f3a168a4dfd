/*
 * Runs three view-model operations: delete, presigned URL request and update. Each first writes
 * LoadingState(false) into its response holder. It then awaits one repository call and writes that
 * call's result into the same holder, so observers see the pending state before the outcome.
 */
package unnamed

import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel

class EditBankTransactionAction(@JvmField
val bankTransactionEditViewModel: EditBankTransactionViewModel
) {

    suspend fun deleteTransaction() {
        val bankTransactionEditViewModel = this.bankTransactionEditViewModel
        bankTransactionEditViewModel.responseDeleteTransaction.value = LoadingState(false)
        val responseDeleteTransaction = bankTransactionEditViewModel.responseDeleteTransaction
        val bankAccountRepository: BankAccountRepository = bankTransactionEditViewModel.bankAccountRepository
        // Requires a transaction being edited; a null value throws NullPointerException before the
        // repository is called, leaving the holder in the loading state.
        val bankTransaction = bankTransactionEditViewModel.transactionToBeEdited.value!!
        val transactionId = bankTransaction.id.value
        // The delete call takes id.value, while updateTransaction below passes the id object
        // itself.
        val deleteTransaction = bankAccountRepository.deleteTransaction(transactionId)
        responseDeleteTransaction.value = deleteTransaction
    }

    suspend fun requestPreSignedUrl() {
        val bankTransactionEditViewModel = this.bankTransactionEditViewModel
        bankTransactionEditViewModel._responsePutPreSignedUrl.value = LoadingState(false)
        val responsePutPreSignedUrl = bankTransactionEditViewModel._responsePutPreSignedUrl
        val billInvNoteRepository: BillInvNoteRepo = bankTransactionEditViewModel.billInvNoteRepository
        val fetchPresignedUrl = billInvNoteRepository.fetchPresignedUrl()
        responsePutPreSignedUrl.value = fetchPresignedUrl
    }

    suspend fun updateTransaction() {
        val bankTransactionEditViewModel = this.bankTransactionEditViewModel
        bankTransactionEditViewModel.responseUpdateTransaction.value = LoadingState(false)
        val bankTransaction = bankTransactionEditViewModel.transactionToBeEdited.value!!
        val photo = bankTransaction.photo
        // A present photo is sent both alone and as a one-element list; with no photo both are
        // null.
        val photoList = if (photo != null) listOf(photo) else null
        // Credit is sent as its string form and the payment type as its code.
        val updateBankTransactionBody = UpdateBankTransactionBody(
            bankTransaction.credit.toString(),
            bankTransaction.description,
            bankTransaction.accountId.value,
            bankTransaction.paymentType.code,
            bankTransaction.createdAt,
            bankTransaction.photo,
            photoList
        )
        val responseUpdateTransaction = bankTransactionEditViewModel.responseUpdateTransaction
        val bankAccountRepository: BankAccountRepository = bankTransactionEditViewModel.bankAccountRepository
        val updateTransaction = bankAccountRepository.updateTransaction(bankTransaction.id, updateBankTransactionBody)
        responseUpdateTransaction.value = updateTransaction
    }
}
