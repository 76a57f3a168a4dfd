/*
 * Request body carrying a card number and its owner, both nullable.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class CardNumberBody(
    val cardNumber: String?,
    val cardOwner: String?,
)
