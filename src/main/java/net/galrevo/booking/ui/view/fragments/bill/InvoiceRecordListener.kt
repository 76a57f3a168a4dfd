/*
 * Record-sheet callback for adding lines. A new record goes to the view model, billTextView gets a
 * simulated press, and the banner text is updated while the fragment is attached. This class
 * ignores replacements; ReplaceRecordListener handles those.
 */
package net.galrevo.booking.ui.view.fragments.bill

import com.microsoft.clarity.ij.h0
import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.utilModule.ActivityUtils

internal class InvoiceRecordListener(
    private val billFragment: AddBillFragment
) : InvoiceRecordBottomSheet.RecordCallback {
    override fun onRecordReplaced(
        amount: BigDecimal,
        count: Long,
        product: ProductForProductAdapter
    ) {
        // No-op
    }

    override fun onRecordAdded(amount: BigDecimal, count: Long, product: ProductForProductAdapter) {
        billFragment.viewModel.addRecord(amount, count, product)

        ActivityUtils.simulateButtonPress(billFragment.binding.billTextView)

        // Skipping the banner when isAdded is false avoids updating a detached fragment.
        if (billFragment.isAdded) {
            billFragment.setBannerTitle(h0.b("یک محصول به فاکتور اضافه شد"))
            billFragment.setBannerSubtitle(h0.b("پس از افزودن محصولات جدید روی دکمه ثبت کلیک کنید"))
        }
    }
}
