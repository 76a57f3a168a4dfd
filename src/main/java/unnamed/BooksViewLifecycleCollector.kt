/*
 * Runs a UI block for a books fragment each time its view lifecycle reaches STARTED, cancelling
 * the block when the lifecycle falls below STARTED.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.book.BooksFragment

class BooksViewLifecycleCollector(
    private val fragment: BooksFragment,
    private val view: View
) {

    suspend fun invokeSuspend() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so invokeSuspend
        // returns only then. The lambda receives the fragment, the view and the integer 3.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            UiSuspendLambda(fragment, view, null, 3)
        )
    }
}
