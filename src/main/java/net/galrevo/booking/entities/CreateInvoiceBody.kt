/*
 * Invoice request body for one partner with its line items; both SMS flags default to false and
 * localId to null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import org.bson.types.ObjectId


@Keep
data class CreateInvoiceBody(
    val partnerID: ObjectId,
    val credit: String,
    val describe: String?,
    val createdAt: String?,
    val photo: String?,
    val sms: Boolean = false,
    val smsSendDescribe: Boolean = false,
    val localId: ObjectId? = null,
    val invoiceItems: MutableList<InvoiceItem>,
)
