package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.microsoft.clarity.hk.a_2

@Keep
@Entity
data class Order(
    @PrimaryKey
    val id: a_2,
    val v: a_2,
    val number: Long,
    val emptorName: String,
    val emptorPhone: String,
    val emptorComment: String?,
    val state: OrderState = OrderState.PENDING,
    val deleted: Boolean
){
    /**
     * Each orderState string equals its constant name.
     */
    enum class OrderState(val orderState: String){
        PENDING("PENDING"),
        ACCEPTED("ACCEPTED"),
        REJECTED("REJECTED")
    }
}
