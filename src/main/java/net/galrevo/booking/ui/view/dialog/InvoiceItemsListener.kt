package net.galrevo.booking.ui.view.dialog

import unnamed.InvoiceItemModel

/**
 * What EditInvoiceRecordBottomSheet tells its opener when a line is confirmed: the edited line
 * and its position in the list (-1 when the opener gave none).
 */
interface InvoiceItemsListener {
    fun onInvoiceItemChanged(item: InvoiceItemModel, position: Int)
}
