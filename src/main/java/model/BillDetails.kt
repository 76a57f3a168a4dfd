package model

import net.galrevo.booking.entities.Bill
import org.bson.types.ObjectId
import unnamed.TransactionType

/**
 * A saved bill or invoice as the legacy edit forms (ActivityBill, ActivityInvoice) receive it in
 * their "intent_key_bill" / invoice extra as JSON: the bill row, and the bank account and transfer
 * type it was paid through (null when none).
 */
data class BillDetails(
    val bill: Bill,
    val bankAccountId: ObjectId?,
    val transferType: TransactionType?,
)
