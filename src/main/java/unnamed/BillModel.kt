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
    val partnerId: ObjectId,
    val amount: Long,
    val paidAmount: Long,
    val type: BillType?,
    val description: String?,
    val date: String?,
    val attachments: List<String>,
)

fun BillEntity.toBillModel(): BillModel = BillModel(
    id = billId,
    partnerId = partnerId,
    amount = credit,
    paidAmount = paid,
    type = BillType.fromTitle(type),
    description = description,
    date = createdAt,
    attachments = photos,
)

// The bill predicates whose Java image is in ApplicationHelper's companion (which does not
// compile), with the same bodies; paidAmount is what that code calls balance.

fun isPositiveAmount(item: BillModel): Boolean = item.amount > 0L

fun isNegativeAmount(item: BillModel): Boolean = item.amount < 0L

fun isOrderWithNegativeAmount(item: BillModel): Boolean = item.amount < 0L && item.type == BillType.ORDER

fun isInvoiceEntry(item: BillModel): Boolean = item.type == BillType.INVOICE

fun isNoteEntry(item: BillModel): Boolean = item.type == BillType.NOTE

/** An invoice with no credit but a paid amount. */
fun isPendingInvoice(item: BillModel): Boolean =
    item.type == BillType.INVOICE && item.amount == 0L && item.paidAmount != 0L

/**
 * Purchase or sale: a pending invoice by the sign of its paid amount (zero reads as a sale),
 * anything else by the sign of its amount; a zero amount gives no label.
 */
fun getTransactionTypeLabel(item: BillModel): String {
    if (!isPendingInvoice(item)) {
        if (item.amount != 0L) {
            if (isPositiveAmount(item)) return "خرید"
            if (isNegativeAmount(item)) return "فروش"
        }
        return ""
    }
    return if (item.paidAmount <= 0L) "فروش" else "خرید"
}
