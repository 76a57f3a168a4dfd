package net.galrevo.booking.ui.view.dialog

import model.OrderItem

/**
 * Told the order line that BottomSheetEditOrderItem edited (its amount and price as confirmed).
 */
interface OrderItemEditListener {
    fun onOrderItemEdited(item: OrderItem)
}
