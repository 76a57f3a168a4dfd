package unnamed

import net.galrevo.booking.entities.bill.BillEntity

/**
 * The Room row of a bill the server sent (a sync page or a write's changes).
 */
fun BillDto.toBillEntity(): BillEntity = BillEntity(
    billId = billId,
    partnerId = partnerId,
    credit = credit,
    paid = paid,
    deleted = deleted,
    billPartnerDeleted = partnerDeleted,
    billBookDeleted = bookDeleted,
    type = type,
    description = description,
    createdAt = createdAt,
    photos = photos,
)
