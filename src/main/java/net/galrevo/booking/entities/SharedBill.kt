package net.galrevo.booking.entities

import kotlin.math.abs
import unnamed.BankList
import unnamed.BillUiModel
import unnamed.ChequeStatus2
import unnamed.ChequePhoto
import unnamed.SharedBill2
import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * Returns null when the detail carries no cheque.
 */
fun SharedBill2.toChequeDetailData(): BillUiModel? {
    val c = cheque ?: return null
    val chequeStatus = ChequeStatus.fromApi(c.status)
    val status = when (chequeStatus) {
        // A spent cheque is shown as pending. The when has no else branch, so every ChequeStatus
        // value needs a case here.
        ChequeStatus.PENDING, ChequeStatus.SPENT -> ChequeStatus2.PENDING
        ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
    }
    return BillUiModel(
        id = c.id,
        amount = abs(if (type == "invoice") paid else credit),
        date = type,
        status = status,
        drawerName = BankList.banks.find{it.bankId == c.bankId}?.name ?: "نامشخص",
        drawerAccountNumber = c.bankId.toString(),
        serialNumber = c.serialNumber,
        sayadId = c.sayadiId ?: "",
        dueDate = c.dueDate,
        payeeNationalCode = c.receiverNationalCode,
        drawerNationalCode = c.issuerNationalCode,
        creationDate = c.issueDate,
        frontChequeImage = c.photos.getOrNull(0),
        backChequeImage = c.photos.getOrNull(1),
        images = c.photos.map {
            ChequePhoto(id = it)
        }
    )
}
