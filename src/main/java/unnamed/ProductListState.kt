package unnamed

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct

/** The products of the invoice being written, in the order the user arranged them. */
data class ProductListState(val products: List<InvoiceProduct> = emptyList())
