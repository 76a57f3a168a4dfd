/*
 * Runs one of three view-model actions chosen by caseId. Case 0 downloads the transactions report
 * PDF by collecting the use-case flow into a report collector. Case 1 bumps the tool-tip report
 * click count. Any other value inserts a fake transaction for the current bank.
 */
package unnamed

import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import org.bson.types.ObjectId as EntityId

class BankTransactionsReportCoroutine (
    private val viewModel: BankTransactionsViewModel,
    // 0: download the report, 1: run the tool tip actions, anything else: insert a fake transaction
    private val caseId: Int
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                // The download response is set to a non-loading state before the report request is
                // built.
                viewModel.responseDownloadReport.update(LoadingState(isLoading = false))
                val reportFilter = viewModel.createTransactionReportRequestDto()
                val flow =
                    viewModel.getBankTransactionsReportPdfUseCase(viewModel.bankId, reportFilter)
                val collector = BankTransactionsReportCollector(viewModel, 0)
                // Suspends until the report flow completes, passing each emitted value to the
                // collector created with case 0.
                flow.collect(collector)
            }
            1 -> viewModel.filterAfterReportClickToolTipActions.incrementReportClickCount()
            else -> {
                val repository: BankAccountRepository = viewModel.bankAccountRepository
                // bankId is wrapped as a BSON ObjectId, the key type the repository call takes.
                val bankEntityId = EntityId(value = viewModel.bankId)
                repository.insertFakeTransaction(bankEntityId)
            }
        }
    }
}
