/*
 * Immutable value holding a text amount, a Long unit price and a nullable description.
 */
package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep

@Keep
data class RecordUpdateBody(
    val amount: String,
    val unitPrice: Long,
    val desc: String?
)
