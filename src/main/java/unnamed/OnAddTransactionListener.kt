package unnamed

/** Told by the bill sheet when the bill it shows was deleted, or is to be edited. */
fun interface OnAddTransactionListener {
    fun onBillDeleted(bill: BillModel)

    fun onEditBill(bill: BillItem, partner: Partner) {}
}
