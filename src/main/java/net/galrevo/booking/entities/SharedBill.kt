/*
 * Converts a shared bill into the cheque detail model and returns null when the bill carries no
 * cheque. Status, amount, bank name and photos are derived from the cheque and bill fields, and
 * fields with no source are set to null.
 */
package net.galrevo.booking.entities

import kotlin.math.abs
import unnamed.BankList
import unnamed.ChequeDetailData
import unnamed.ChequeStatus2
import unnamed.ChequePhoto
import unnamed.SharedBill2
import net.galrevo.booking.cheque.domain.model.ChequeStatus

fun SharedBill2.toChequeDetailData(): ChequeDetailData? {
    val chequeDto = cheque ?: return null
    val chequeStatus = ChequeStatus.fromApi(chequeDto.status)
    // SPENT and PENDING both map to PENDING, since the detail model keeps only three states.
    val status = when (chequeStatus) {
        ChequeStatus.PENDING, ChequeStatus.SPENT -> ChequeStatus2.PENDING
        ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
    }
    return ChequeDetailData(
        partner = chequeDto.id,
        amount = abs(if (type == "invoice") paid else credit),
        type = type,
        status = status,
        partnerName = partner.name ?: "نامشخص",
        bankNumber = chequeDto.bankId.toString(),
        issuerBank = BankList.banks.find{it.bankId == chequeDto.bankId}?.name ?: "نامشخص",
        sayadiId = chequeDto.sayadiId ?: "",
        dueDate = chequeDto.dueDate,
        issuerNationalId = chequeDto.issuerNationalCode,
        accountNumber = null,
        serialNumber = chequeDto.serialNumber,
        issueDate = chequeDto.issueDate,
        frontImage = chequeDto.photos.getOrNull(0),
        backImage = chequeDto.photos.getOrNull(1),
        note = null,
        counterparty = chequeDto.receiverNationalCode,
        photos = chequeDto.photos.map {
            ChequePhoto(id = it)
        }
    )
}
