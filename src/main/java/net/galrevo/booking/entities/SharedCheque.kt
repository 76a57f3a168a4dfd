/*
 * Converts a SharedCheque into ChequeDetailData by mapping its status onto ChequeStatus2, taking
 * an unsigned amount from its bill, and looking up the issuing bank's name in BankList by id.
 * Missing names, ids and strings become a fixed placeholder text or empty strings.
 */
package net.galrevo.booking.entities

import kotlin.math.abs
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import unnamed.BankList
import unnamed.ChequeDetailData
import unnamed.ChequeStatus2
import unnamed.SharedCheque

fun SharedCheque.toChequeDetailData(): ChequeDetailData {
    // PENDING and SPENT both become ChequeStatus2.PENDING, so the detail data does not tell a
    // spent cheque from a pending one.
    val status = when (ChequeStatus.fromApi(this.status)) {
        ChequeStatus.PENDING, ChequeStatus.SPENT -> ChequeStatus2.PENDING
        ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
        ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
    }

    val bookCheque = this
    val partner = bookCheque.chequeId.toString()
    // Invoices use the paid figure and every other bill type uses credit; abs drops the sign, so
    // an invoice with paid of -500 gives an amount of 500.
    val amount = abs(
        if (bookCheque.bill.type == "invoice") bookCheque.bill.paid else bookCheque.bill.credit
    )
    val type = bookCheque.bill.type
    val partnerName =
        bookCheque.bill.partner.name ?: "نامشخص"
    // A bankId with no match in BankList falls back to the same placeholder text used for
    // partnerName.
    val issuerBank = BankList.banks.find { it.bankId == bookCheque.bankId }
        ?.name ?: "نامشخص"
    // Photo positions are fixed: index 0 is the front image and index 1 the back, and getOrNull
    // gives null when photos is null or too short.
    return ChequeDetailData(
        partner = partner,
        amount = amount,
        type = type,
        status = status,
        partnerName = partnerName,
        bankNumber = bookCheque.bankId?.toString().orEmpty(),
        issuerBank = issuerBank,
        sayadiId = bookCheque.sayadiId.orEmpty(),
        dueDate = bookCheque.dueDate.orEmpty(),
        issuerNationalId = bookCheque.issuerNationalCode,
        accountNumber = null,
        serialNumber = bookCheque.serialNumber,
        issueDate = bookCheque.issueDate,
        frontImage = bookCheque.photos?.getOrNull(0),
        backImage = bookCheque.photos?.getOrNull(1),
        note = bookCheque.bill.partner.name
    )
}
