package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill

// Runs the bill sheet's task while its view lifecycle is at least STARTED
class BottomSheetViewBillLifecycleLambda(
    @JvmField val bill: BottomSheetViewBill,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the task below STARTED, restarts it on each return, and
        // suspends until the view is destroyed.
        bill.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, BookingSuspendTask(21, bill, null))
    }
}
