/*
 * Each time the fragment reaches STARTED, runs a BookingSuspendTask built from its shared
 * preferences with the block's scope and the view model; it is cancelled when the fragment drops
 * below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment

private suspend fun ArchivedCustomerFragment.archivedCustomerLifecycleCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        BookingSuspendTask(sharedPreferences).withProgress(this, viewModel)
    }
}
