package unnamed

import unnamed.Partner

/** A bill or invoice linked to a cheque, as the cheque list opens it in the bill sheets. */
data class LinkedBill(
    val id: String,
    val title: String?,
    val date: String?,
    val amount: Long,
    val type: String,
    val partner: Partner?,
)
