/*
 * Converts cheque data between the UI row model (ChequeItem), the list model (ChequeListItem) and
 * the domain Cheque, maps the status enums both ways, and copies a summary into its state. Text
 * fields that are blank in ChequeItem become null in ChequeListItem, and nulls become "" on the
 * way back. National codes do not survive a trip through ChequeListItem, because toCheque always
 * writes them as "".
 */
package net.galrevo.booking.cheque.list.presentation.mapper

import unnamed.Cheque
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import unnamed.ChequeItem
import unnamed.ChequeListItem
import unnamed.ChequeStatusUi
import unnamed.ChequeSummary
import unnamed.ChequeSummaryState

/**
 * ifBlank treats text made only of whitespace as blank, so a dueDate of "  " becomes null, just as
 * "" does. bankAccountName is always null here.
 */
fun ChequeItem.toCheque(): ChequeListItem {
    return ChequeListItem(
        chequeId = id.let { ChequeId.of(it) },
        credit = amount,
        chequeStatus = status.toChequeStatus(),
        dueDate = dueDate.ifBlank { null },
        chequeBankId = bankId,
        chequeBankName = bankName,
        bankLogo = bankLogoUrl,
        issuerPartnerName = issuerPartnerName.ifBlank { null },
        receiverPartnerName = receiverPartnerName.ifBlank { null },
        issuerNationalCode = "",
        receiverNationalCode = "",
        billType = billType,
        sayadiId = sayadiId,
        bankAccountName = null
    )
}

/**
 * ChequeId.of wraps the raw id and .value unwraps it again, so the domain Cheque gets back the id
 * type that ChequeId holds.
 */
fun ChequeItem.toChequeModel(): Cheque {
    // Cheque is a Java class (positional): deleted, photos, serialNumber and issueDate take its
    // defaults (false, null, null, null).
    return Cheque(
        id.let { ChequeId.of(it) }.value,
        false,
        status.toChequeStatus(),
        null,
        null,
        sayadiId,
        bankId,
        issuerNationalCode,
        receiverNationalCode,
        null,
        dueDate,
        amount
    )
}

/**
 * The when has no else branch, so a new status value will not compile until it is mapped here and
 * in toChequeStatusUi.
 */
fun ChequeStatusUi.toChequeStatus(): ChequeStatus {
    return when (this) {
        ChequeStatusUi.PENDING -> ChequeStatus.PENDING
        ChequeStatusUi.CLEARED -> ChequeStatus.CLEARED
        ChequeStatusUi.BOUNCED -> ChequeStatus.BOUNCED
        ChequeStatusUi.SPENT -> ChequeStatus.SPENT
    }
}

fun ChequeStatus.toChequeStatusUi(): ChequeStatusUi {
    return when (this) {
        ChequeStatus.PENDING -> ChequeStatusUi.PENDING
        ChequeStatus.CLEARED -> ChequeStatusUi.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatusUi.BOUNCED
        ChequeStatus.SPENT -> ChequeStatusUi.SPENT
    }
}

/**
 * Each null maps to "". For example, a null dueDate becomes "", and toCheque turns that "" back
 * into null.
 */
fun ChequeListItem.toChequeUiModel(): ChequeItem {
    return ChequeItem(
        id = chequeId.value,
        amount = credit,
        status = chequeStatus.toChequeStatusUi(),
        dueDate = dueDate ?: "",
        bankId = chequeBankId,
        bankName = chequeBankName,
        bankLogoUrl = bankLogo,
        issuerPartnerName = issuerPartnerName ?: "",
        receiverPartnerName = receiverPartnerName ?: "",
        issuerNationalCode = issuerNationalCode ?: "",
        receiverNationalCode = receiverNationalCode ?: "",
        billType = billType,
        sayadiId = sayadiId
    )
}

/**
 * Copies each count and amount field unchanged.
 */
fun ChequeSummary.toState(): ChequeSummaryState {
    return ChequeSummaryState(
        totalCount = totalCount,
        totalAmount = totalAmount,
        paidCount = paidCount,
        paidAmount = paidAmount,
        receivedCount = receivedCount,
        receivedAmount = receivedAmount,
        spentCount = spentCount,
        spentAmount = spentAmount
    )
}
