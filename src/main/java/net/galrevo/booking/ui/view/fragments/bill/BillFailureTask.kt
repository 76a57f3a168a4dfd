/*
 * Reports a failed bill on the bill screen. It prints the stack trace only when isDebug is set,
 * tracks a bill_failed event and hides the loading overlay. It then shows the failure string both
 * as billTextView's text and as its error.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils

internal class BillFailureTask(
    private val billFragment: AddBillFragment,
    private val exception: Throwable
) {

    fun run() {
        if (billFragment.isDebug) {
            exception.printStackTrace()
        }

        ActivityUtils.trackEvent("bill_failed", billFragment.requireContext())

        billFragment.binding.loadingLayout.root.visibility = View.GONE
        billFragment.binding.billTextView.setText(billFragment.requireContext().getString(R.string.new_bill_faild))
        billFragment.binding.billTextView.error = billFragment.requireContext().getString(R.string.new_bill_faild)
    }
}
