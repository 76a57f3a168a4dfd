/*
 * Holds a snapshot of pending-order state and turns it into styled text. hasChangeInComparisonTo
 * compares two snapshots field by field, checking the new-order lists element by element, so
 * callers can tell whether anything changed. getNewPendingOrdersSummary picks one of three
 * messages by how many new orders there are.
 */
package net.galrevo.booking.entities

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.text.bold



data class OrdersSummary(
    val hasUnseenOrder:Boolean,
    val totalPendingOrders:Int,
    val newPendingOrders:List<InAppOrder> = emptyList()
){

    /**
     * Position matters here, so the same orders in a different order count as unequal.
     */
    private fun areListsEqual(list1: List<InAppOrder>, list2: List<InAppOrder>): Boolean {
        val size = list1.size
        if(size != list2.size) return false

        for(index in 0 until size){
            if(list1[index] != list2[index]) return false
        }

        return true
    }

    fun hasChangeInComparisonTo(other:OrdersSummary?):Boolean{

        // A missing previous snapshot always counts as a change.
        if(other == null) return true

        return !(hasUnseenOrder == other.hasUnseenOrder
                && totalPendingOrders == other.totalPendingOrders
                && areListsEqual(newPendingOrders, other.newPendingOrders))
    }

    fun getNewPendingOrdersSummary(): SpannableString = when(val size = newPendingOrders.size){
        0 -> SpannableString.valueOf(
            SpannableStringBuilder()
                .append("سفارش جدیدی وجود ندارد")
        )
        // With one order, that order's other party's name is shown in bold.
        1 -> SpannableString.valueOf(
            SpannableStringBuilder()
                .append("شما یک سفارش جدید از ")
                .bold { append(newPendingOrders.first().otherParty.displayName()) }
                .append(" دارید. ")
        )
        else -> SpannableString.valueOf(
            SpannableStringBuilder()
                .append("شما از ")
                .append(newPendingOrders.first().otherParty.displayName())
                .append(" و ")
                .bold {
                    // The first party is named and the rest are counted. For example, with three
                    // orders, one name is followed by a bold "2".
                    append((size - 1).toString())
                    append(" نفر دیگر")
                }
                .append(" سفارش جدید دارید. ")
        )
    }
}
