package net.galrevo.booking.ui.view.fragments.bill

import androidx.core.os.bundleOf
import net.galrevo.booking.entities.ProductWithRecord
import com.google.gson.Gson
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet

/**
 * Launches the edit dialog for an existing record.
 */
internal class SendRecordSheetAction(
    private val item: ProductWithRecord,
    private val fragment: AddInvoiceFragment
) {
    fun run() {
        val bottomSheet = InvoiceRecordBottomSheet()

        // The product item.product and the whole item are both passed as JSON strings.
        val productJson = Gson().toJson(item.product)
        val itemJson = Gson().toJson(item)

        val bundle = bundleOf(
            "productInRecordDetailsFragment" to productJson,
            "invoice_item" to itemJson
        )

        bottomSheet.arguments = bundle

        // Because EditRecordCallback ignores onRecordAdded, only a replacement from this sheet has
        // any effect.
        bottomSheet.callback = EditRecordCallback(fragment)
        bottomSheet.show(
            fragment.childFragmentManager,
            "edit_item",
        )
    }
}
