/*
 * Opens InvoiceRecordBottomSheet to edit an existing invoice line. The product and the whole
 * record are passed as Gson JSON under two argument keys. ReplaceRecordListener makes the sheet's
 * result replace that record in the view model.
 */
package net.galrevo.booking.ui.view.fragments.bill

import androidx.core.os.bundleOf
import net.galrevo.booking.entities.ProductWithRecord
import com.google.gson.Gson
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

class EditRecordSheetTask(
    private val item: ProductWithRecord,
    private val billFragment: AddBillFragment
) {

    fun run() {
        InvoiceRecordBottomSheet().apply {
            arguments = bundleOf(
                "productInRecordDetailsFragment" to Gson().toJson(item.product),
                "invoice_item" to Gson().toJson(item)
            )

            recordCallback = ReplaceRecordListener(billFragment)
        }.show(billFragment.requireFragmentManager(), "edit_item")
    }
}
