package net.galrevo.booking.ui.view.fragments.bill

import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.visible

/**
 * Callback for invoice record sheet (add mode).
 */
internal class NewRecordCallback(
    private val fragment: AddInvoiceFragment
) : InvoiceRecordBottomSheet.RecordCallback {
    /**
     * Add mode only. onRecordReplaced is empty, so replacements sent to this callback are dropped.
     */
    override fun onRecordAdded(
        amount: BigDecimal,
        id: Long,
        adapter: ProductForProductAdapter
    ) {
        fragment.viewModel.addRecord(amount, id, adapter)

        // Presses the save button, then sets both guidance lines.
        ActivityUtils.simulateButtonPress(fragment.binding.btnMakeTransaction)
        fragment.setFragmentTitle("یک محصول به فاکتور اضافه شد")
        fragment.setFragmentSubtitle("پس از افزودن محصولات موردنظر، برای این فاکتور یک شرح بنویسید")

        // The amount and the description row are made visible before SimulateListItemPressAction
        // later presses the description row.
        if (fragment.viewModel.invoiceItemsAdapter.items.size >= 1) {
            fragment.binding.billLayout.visible()
            fragment.binding.description.visible()

            BillScreenUtils.runDelayed(1000, SimulateListItemPressAction(fragment))
        }
    }

    override fun onRecordReplaced(
        amount: BigDecimal,
        id: Long,
        adapter: ProductForProductAdapter
    ) {
        // Not used in add mode
    }
}
