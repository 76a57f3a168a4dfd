/*
 * Record sheet callback that forwards only replacements to the fragment's view model; an added
 * record reaches nothing and changes no state.
 */
package net.galrevo.booking.ui.view.fragments.bill

import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

internal class ProductRecordReplaceListener(private val fragment: InvoiceEditFragment) :
    InvoiceRecordBottomSheet.RecordCallback {
    /**
     * Same forwarding as ProductRecordListener's replacement path, with all three values passed
     * unchanged.
     */
    override fun onRecordReplaced(amount: BigDecimal, recordId: Long, adapter: ProductForProductAdapter) {
        fragment.invoiceEditViewModel.replaceProductRecord(amount, recordId, adapter)
    }

    // Adding records is not supported from this sheet.
    override fun onRecordAdded(amount: BigDecimal, recordId: Long, adapter: ProductForProductAdapter) {
    }
}
