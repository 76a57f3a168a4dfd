package unnamed

import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.utilModule.general.BillType
import org.bson.types.ObjectId

/**
 * A bill as the screens show it. amount is the signed credit, paidAmount what an invoice has
 * settled, date the ISO creation time.
 */
data class BillModel(
    val id: ObjectId,
    val amount: Long,
    val paidAmount: Long,
    val type: BillType?,
    val description: String?,
    val date: String?,
    val attachments: List<String>,
)

fun BillEntity.toBillModel(): BillModel = BillModel(
    id = billId,
    amount = credit,
    paidAmount = paid,
    type = BillType.fromTitle(type),
    description = description,
    date = createdAt,
    attachments = photos,
)
