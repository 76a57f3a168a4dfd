/*
 * Runs the fragment's getNavigationOpted each time the fragment reaches STARTED, and cancels that
 * run when it drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment

private suspend fun ArchivedPartnersStartedBlock(
    fragment: BookArchivedPartnersFragment,
) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { fragment.getNavigationOpted() }
