/*
 * Fields for recording an amount and unit price against an existing product id.
 */
package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep
import org.bson.types.ObjectId

@Keep
data class ProductRecordCreationBody(
    val amount: String,
    val unitPrice: Long,
    val productId: ObjectId,
    val desc: String?,
    val localId: String? = null
)
