/*
 * Pairs an Order and a Bill, read from the JSON keys order and bill and embedded unprefixed by
 * Room.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

@Keep
data class OrderWithBill(
    @SerializedName("order")
    @Embedded
    val order: Order,
    @SerializedName("bill")
    @Embedded
    val bill: Bill
)
