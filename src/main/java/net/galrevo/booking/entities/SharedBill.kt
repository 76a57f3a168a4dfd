package net.galrevo.booking.entities

import kotlin.math.abs
import unnamed.BankList
import unnamed.ChequeDetailData
import unnamed.ChequeStatus2
import unnamed.ChequePhoto
import unnamed.SharedBill2
import net.galrevo.booking.cheque.domain.model.ChequeStatus

/**
 * Returns null when the detail carries no cheque.
 */
fun SharedBill2.toChequeDetailData(): ChequeDetailData? {
    val c = cheque ?: return null
    val chequeStatus = ChequeStatus.fromApi(c.status)
    val status = when (chequeStatus) {
        // A spent cheque is shown as pending. The when has no else branch, so every ChequeStatus
        // value needs a case here.
        ChequeStatus.PENDING, ChequeStatus.SPENT -> ChequeStatus2.PENDING
        ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
    }
    return ChequeDetailData(
        partner = c.id,
        amount = abs(if (type == "invoice") paid else credit),
        type = type,
        status = status,
        partnerName = partner.name ?: "نامشخص",
        bankNumber = c.bankId.toString(),
        issuerBank = BankList.banks.find{it.bankId == c.bankId}?.name ?: "نامشخص",
        sayadiId = c.sayadiId ?: "",
        dueDate = c.dueDate,
        issuerNationalId = c.issuerNationalCode,
        accountNumber = null,
        serialNumber = c.serialNumber,
        issueDate = c.issueDate,
        frontImage = c.photos.getOrNull(0),
        backImage = c.photos.getOrNull(1),
        note = null,
        counterparty = c.receiverNationalCode,
        photos = c.photos.map {
            ChequePhoto(id = it)
        }
    )
}
