/*
 * Shows a failed bill in the fragment's UI: prints the stack trace only when isDebug is set,
 * tracks a bill_failed event, hides the loading view, and puts the cannot_save_bill string on
 * btnMakeTransaction as both its text and its error.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils

internal class BillFailedAction(
    private val fragment: AddInvoiceFragment,
    private val error: Throwable
) {
    fun run() {
        if (fragment.isDebug) {
            error.printStackTrace()
        }
        ActivityUtils.trackEvent("bill_failed", fragment.requireContext())
        fragment.binding.itemLoading.root.visibility = View.GONE
        fragment.binding.btnMakeTransaction.setText(
            fragment.requireContext().getString(R.string.cannot_save_bill),
        )
        fragment.binding.btnMakeTransaction.error = fragment.requireContext().getString(R.string.cannot_save_bill)
    }
}
