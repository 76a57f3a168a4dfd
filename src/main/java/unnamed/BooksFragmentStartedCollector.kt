/*
 * Runs an empty block whenever the fragment's view lifecycle is at least STARTED, cancelling it
 * when the lifecycle drops below STARTED.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.book.BooksFragment

@Composable
fun BooksFragmentStartedCollector(fragment: BooksFragment) {
    // Keyed on the fragment, so passing a different instance cancels and relaunches the effect.
    LaunchedEffect(fragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Restarted each time the view lifecycle reaches STARTED.
        }
    }
}
