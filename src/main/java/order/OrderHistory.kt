package order

import unnamed.OrderStatus

/**
 * One step of an order's history: the state it entered (its historyPrompt names the step) and
 * when.
 */
data class OrderHistory(
    val state: OrderStatus,
    val createdAt: String,
)
