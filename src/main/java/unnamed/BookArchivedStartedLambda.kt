/*
 * Runs a BookingSuspendTask for the archived-book fragment each time it reaches STARTED, and
 * cancels the task whenever it drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment

class BookArchivedStartedLambda(val fragment: BookArchivedFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, BookingSuspendTask(16, this.fragment, null))
    }
}
