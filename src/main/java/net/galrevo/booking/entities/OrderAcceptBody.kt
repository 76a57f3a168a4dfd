/*
 * Pairs an order state string with an optional partner ObjectId.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import org.bson.types.ObjectId

@Keep
data class OrderAcceptBody(
    val state: String,
    val partnerId: ObjectId?
)
