package net.galrevo.booking.ui.view.fragments.bill

import com.microsoft.clarity.ij.d0
import com.microsoft.clarity.ij.h0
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

        // Presses binding.c, then sets both banner lines in one call.
        ActivityUtils.simulateButtonPress(fragment.binding.c)
        fragment.setBannerTitleAndSubtitleAtTheSameTime(
            h0.b("یک محصول به فاکتور اضافه شد"),
            h0.b("پس از افزودن محصولات موردنظر، برای این فاکتور یک شرح بنویسید")
        )

        // binding.d and binding.i are made visible before SimulateListItemPressAction later
        // presses binding.i.
        if (fragment.viewModel.invoiceItemsAdapter.items.size >= 1) {
            fragment.binding.d.visible()
            fragment.binding.i.visible()

            d0.a(1000, SimulateListItemPressAction(fragment))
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
