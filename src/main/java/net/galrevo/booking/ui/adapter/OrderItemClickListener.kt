package net.galrevo.booking.ui.adapter

import net.galrevo.booking.entities.InAppOrder

/**
 * Tap on an order row of AdapterPagingOrders.
 */
fun interface OrderItemClickListener {
    fun onItemClick(order: InAppOrder)
}
