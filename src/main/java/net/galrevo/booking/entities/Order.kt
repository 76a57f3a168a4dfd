/*
 * Stores an order as a Room entity keyed by its ObjectId id; an order built without a state starts
 * as PENDING.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.bson.types.ObjectId

@Keep
@Entity
data class Order(
    @PrimaryKey
    val id: ObjectId,
    val v: ObjectId,
    val number: Long,
    val emptorName: String,
    val emptorPhone: String,
    val emptorComment: String?,
    val state: OrderState = OrderState.PENDING,
    val deleted: Boolean
){
    /**
     * Each state carries its own name as a string.
     */
    enum class OrderState(val orderState: String){
        PENDING("PENDING"),
        ACCEPTED("ACCEPTED"),
        REJECTED("REJECTED")
    }
}
