package unnamed

/** Told by an invoice sheet when the invoice it shows was deleted. */
fun interface InvoiceViewListener {
    fun onInvoiceDeleted(bill: BillModel)
}
