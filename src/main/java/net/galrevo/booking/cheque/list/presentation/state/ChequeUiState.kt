package net.galrevo.booking.cheque.list.presentation.state

import unnamed.Cheque
import unnamed.ChequeDetailState
import unnamed.ChequeFilterState
import unnamed.ChequeQuery

fun ChequeDetailState.toChequeModel(): Cheque {
    // The attachments (photo ids) become the photos. The id is null when the state has none.
    return Cheque(
        id,
        false,
        status,
        attachments.filterIsInstance<String>(),
        serialNumber,
        sayadiId,
        bankId,
        issuerNationalCode,
        receiverNationalCode,
        issueDate,
        dueDate,
        amount,
    )
}
/**
 * Fields are copied one to one, with no defaults or validation added.
 */
fun ChequeFilterState.toQuery(): ChequeQuery {
    return ChequeQuery(
        filters = items.toList(),
        issueDateRange = issueDateRange,
        dueDateRange = dueDateRange,
        sortOrder = sortOrder
    )
}
