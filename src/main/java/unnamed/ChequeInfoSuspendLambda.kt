/*
 * Runs one of three cheque tasks for the invoice view model, picked by caseIndex. Case 0 runs a
 * bill note DAO query through Room's performSuspending and returns its result. Case 1 loads the
 * bill with its cheque into _billChequeState and then asks for the cheque detail. Any other index
 * fetches the cheque detail and hands its photos on.
 */
package unnamed

import androidx.room.util.performSuspending
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView

class ChequeInfoSuspendLambda(
    val viewModel: ViewModelInvoiceView,
    val chequeId: String,
    val caseIndex: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val dao = viewModel.billInvNoteRepository.dataSource.dao
                return performSuspending(dao.database, true, false, BillInvNoteDaoQuery(chequeId, dao, 1))
            }
            1 -> {
                // This state is published before the lookup. Every failure path below replaces it
                // with BillChequeState(false, 14).
                viewModel._billChequeState.value = BillChequeState(true, 15)
                try {
                    val billInfo = viewModel.getBillWithChequeInfo(chequeId)
                    if (billInfo?.cheque != null) {
                        val cheque = billInfo.cheque
                        val bank = (viewModel.bankRepository as BankRepositoryImpl).bankDao.getBankById(cheque.bankId)
                        val bill = billInfo.bill
                        // The amount falls back to defaultAmount only when amount is zero. For
                        // example, amount 0 with defaultAmount 500 gives 500, and amount 300 gives
                        // 300.
                        viewModel._billChequeState.value = BillChequeState(
                            true,
                            cheque.status,
                            if (billAmounts(bill).amount != 0L) billAmounts(bill).amount else billAmounts(bill).defaultAmount,
                            bank,
                            false
                        )
                        // The detail load starts only after the state above is set, and only when
                        // a cheque exists.
                        viewModel.loadChequeDetail(cheque.chequeId)
                    } else {
                        viewModel._billChequeState.value = BillChequeState(false, 14)
                    }
                } catch (e: Exception) {
                    viewModel.TAG
                    e.message
                    viewModel._billChequeState.value = BillChequeState(false, 14)
                }
            }
            else -> {
                val result = viewModel.chequeRepository.getChequeDetail(chequeId)
                // A failed result leaves _chequeDetail and the photos untouched.
                if (result.isSuccess) {
                    val detail = result.getOrThrow()
                    val photos = detail.photos
                    viewModel._chequeDetail.value = detail.toUiModel(photos)
                    viewModel.loadChequePhotos(photos)
                }
            }
        }
        // Cases 1 and other indices end here with Unit. Case 0 has already returned the query
        // result.
        return Unit
    }
}
