/*
 * Extension functions that build the create and edit request payloads from a domain Cheque. Both
 * pass photos through cleanPhotos before sending them.
 */
package net.galrevo.booking.cheque.data.mapper

import kotlin.math.absoluteValue

import net.galrevo.booking.utilModule.cleanPhotos

import unnamed.Cheque
import unnamed.ChequeRequestModel
import unnamed.EditChequeRequestBody

/**
 * Credit is sent only for a new cheque that is not a bill. It is null when isBill is true or a
 * chequeId already exists. Otherwise the amount is converted to Long and made non-negative, so
 * -150 becomes 150.
 */
fun Cheque.toChequeRequestModel(
    isBill: Boolean = false
): ChequeRequestModel = ChequeRequestModel(
    id = chequeId,
    status = status.name,
    photos = photos.cleanPhotos(),
    serialNumber = serialNumber,
    sayadiId = sayadiId,
    bankId = bankId,
    issuerNationalCode = issuerNationalCode,
    receiverNationalCode = receiverNationalCode,
    issueDate = issueDate,
    dueDate = dueDate,
    credit = if (isBill || chequeId != null) null else amount?.toLong()?.absoluteValue,
)

/**
 * The photos come from the argument, not from the cheque itself. A missing bankId becomes 0, and
 * missing dates become empty strings.
 */
fun Cheque.toEditChequeRequestBody(
    photos: List<String>
): EditChequeRequestBody = EditChequeRequestBody(
    serialNumber = serialNumber,
    sayadiId = sayadiId,
    issuerNationalCode = issuerNationalCode,
    receiverNationalCode = receiverNationalCode,
    bankId = bankId ?: 0,
    dueDate = dueDate ?: "",
    issueDate = issueDate ?: "",
    photos = photos.cleanPhotos()
)
