/*
 * Request body naming the plan to buy, with an optional referring phone.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class TransactionCreationBody(
    val planID: String,
    val referPhone: String? = null
)
