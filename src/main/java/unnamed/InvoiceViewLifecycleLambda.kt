/*
 * Runs BookingSuspendTask with 22 each time the sheet's view reaches STARTED and cancels it below
 * STARTED, suspending until the view is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice

private suspend fun BottomSheetViewInvoice.invoiceViewLifecycleLambda() {
    viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        block = BookingSuspendTask(22, this@invoiceViewLifecycleLambda, null)
    )
}
