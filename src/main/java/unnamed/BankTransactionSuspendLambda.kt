/*
 * Runs one of three suspend jobs for AddBankTransactionViewModel, chosen by mode and keyed by
 * accountId. Modes 0 and 1 reset a response state and collect a repository flow, and other modes
 * reload the account and recompute its balance.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel

// One suspend block per mode: 0 downloads an attachment, 1 fetches a pre-signed URL,
// any other value reloads the bank account and its running balance.
class BankTransactionSuspendLambda(
    val viewModel: AddBankTransactionViewModel,
    val accountId: String,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {

            0 -> {
                // The state is reset before collecting, so observers see a fresh holder first;
                // collectLatest cancels work on an older value when a newer one arrives.
                viewModel.responseDownloadPicture.value = ApiStateHolder()
                viewModel.apiRepository.fetchAttachmentFile(accountId)
                    .collectLatest(DownloadCollector(1, viewModel, null))
            }

            1 -> {
                viewModel.responseGetPreSignedUrl.value = ApiStateHolder()
                viewModel.apiRepository.fetchGetPreSignedUrl(accountId)
                    .collectLatest(PreSignedUrlCollector(viewModel, accountId, null, 0))
            }

            else -> {
                // A loading result leaves the current account untouched; an error clears it.
                when (val next = viewModel.bankAccountRepository.getBankAccountById(accountId)) {
                    is ApiSuccessRef -> viewModel.bankAccount.value = next.value
                    is ApiErrorRef -> viewModel.bankAccount.value = null
                    is LoadingStateRef -> {}
                }
                // Runs for every outcome, including errors, so the balance is always recomputed.
                viewModel.calculateRunningBalance()
            }
        }
    }
}
