/*
 * Record-sheet callback for editing. A replaced record goes to the view model's
 * replaceProductRecord and additions are ignored, so a sheet using this callback never adds a new
 * line through it.
 */
package net.galrevo.booking.ui.view.fragments.bill

import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

internal class ReplaceRecordListener(
    private val billFragment: AddBillFragment
) : InvoiceRecordBottomSheet.RecordCallback {

    override fun onRecordReplaced(
        amount: BigDecimal,
        count: Long,
        product: ProductForProductAdapter
    ) {
        billFragment.viewModel.replaceProductRecord(amount, count, product)
    }

    override fun onRecordAdded(amount: BigDecimal, count: Long, product: ProductForProductAdapter) {
        // No-op
    }
}
