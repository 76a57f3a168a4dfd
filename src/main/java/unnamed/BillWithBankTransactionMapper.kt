package unnamed

import net.galrevo.booking.entities.Bill

/**
 * The bill row of a bill the server answered a create or update with, as the legacy bill form
 * (ActivityBill) shows it in its success sheet.
 */
fun BillWithBankTransaction.toBill(): Bill = Bill(
    billId = billId,
    v = v,
    partnerId = partnerId,
    creator = creator,
    credit = credit,
    deleted = deleted,
    type = type,
    description = description,
    createdAt = createdAt,
    photo = photo,
    sms = sms,
    connectingId = connectingId,
    localId = localId,
)
