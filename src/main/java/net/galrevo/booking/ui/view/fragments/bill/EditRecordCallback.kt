/*
 * Callback given to InvoiceRecordBottomSheet when an existing record is edited: onRecordReplaced
 * forwards the amount, id and adapter unchanged to the view model's replaceProductRecord, and
 * onRecordAdded is left empty.
 */
package net.galrevo.booking.ui.view.fragments.bill

import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

/**
 * Callback for invoice record sheet (edit mode).
 */
internal class EditRecordCallback(
    private val fragment: AddInvoiceFragment
) : InvoiceRecordBottomSheet.RecordCallback {
    override fun onRecordAdded(
        amount: BigDecimal,
        id: Long,
        adapter: ProductForProductAdapter
    ) {
        // Not used in edit mode
    }

    override fun onRecordReplaced(
        amount: BigDecimal,
        id: Long,
        adapter: ProductForProductAdapter
    ) {
        fragment.viewModel.replaceProductRecord(amount, id, adapter)
    }
}
