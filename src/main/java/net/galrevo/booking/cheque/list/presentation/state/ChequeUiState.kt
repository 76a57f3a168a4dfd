package net.galrevo.booking.cheque.list.presentation.state

import unnamed.Cheque
import net.galrevo.booking.cheque.domain.model.ChequeId
import unnamed.ChequeQuery

fun ChequeDetailState.toChequeModel(): Cheque? {
    // dueDateRaw, not a formatted date, becomes dueDate. The id is null when the state has none.
    return Cheque(
        id = id?.let { ChequeId.of(it) },
        false,
        status = status,
        null,
        sayadiId = sayadiId,
        serialNumber = serialNumber,
        bankId = bankId,
        issuerNationalCode = issuerNationalCode,
        receiverNationalCode = receiverNationalCode,
        issueDate = issueDate,
        dueDate = dueDateRaw,
        amount = amount,
    )
}
/**
 * Fields are copied one to one, with no defaults or validation added.
 */
fun ChequeFilterState.toQuery(): ChequeQuery {
    return ChequeQuery(
        status = status,
        fromDate = fromDate,
        toDate = toDate,
        bankId = bankId,
        searchText = searchText
    )
}
