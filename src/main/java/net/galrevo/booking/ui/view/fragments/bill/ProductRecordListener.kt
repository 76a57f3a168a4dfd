/*
 * Forwards a record sheet's callbacks to the fragment's view model: a replaced record goes to
 * replaceProductRecord and an added one to addRecord, each passed the same amount, record id and
 * product.
 */
package net.galrevo.booking.ui.view.fragments.bill

import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

internal class ProductRecordListener(private val fragment: InvoiceEditFragment) :
    InvoiceRecordBottomSheet.RecordCallback {
    override fun onRecordReplaced(amount: BigDecimal, recordId: Long, adapter: ProductForProductAdapter) {
        fragment.invoiceEditViewModel.replaceProductRecord(amount, recordId, adapter)
    }

    override fun onRecordAdded(amount: BigDecimal, recordId: Long, adapter: ProductForProductAdapter) {
        fragment.invoiceEditViewModel.addRecord(amount, recordId, adapter)
    }
}
