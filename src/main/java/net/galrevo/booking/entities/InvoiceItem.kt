/*
 * One invoice line; data-class equality compares amount with BigDecimal.equals, so scale matters.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import java.math.BigDecimal
import org.bson.types.ObjectId

@Keep
data class InvoiceItem(val amount: BigDecimal, val unitPrice: Long, val productId: ObjectId)
