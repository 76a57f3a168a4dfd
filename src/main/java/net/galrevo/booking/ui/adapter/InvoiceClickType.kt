package net.galrevo.booking.ui.adapter

/** What was tapped on a shared invoice's product row. */
enum class InvoiceClickType {
    ITEM_CLICK
}
