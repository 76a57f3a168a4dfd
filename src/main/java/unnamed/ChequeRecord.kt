package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.entities.Partner

/**
 * A bank SMS row with what it is connected to: the bill's partner, the status of a cheque on
 * that bill, or the income/expense record and its category.
 */
data class ChequeRecord(
    val smsDetails: ChequeDetails,
    val partner: Partner?,
    val chequeStatus: ChequeStatus?,
    val billDeleted: Boolean?,
    val incomeExpense: IncomeExpenseRecordSms?,
    val category: ChequeAmount?,
)
