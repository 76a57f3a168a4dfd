/*
 * Whenever the fragment reaches STARTED, one BookingSuspendTask runs getBooks and then
 * getDeletedBooks, each with the books progress bar. Falling below STARTED cancels the block.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.book.BooksFragment

private suspend fun BooksFragment.booksLifecycleCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val suspendTask = BookingSuspendTask(sharedPreferences)
        suspendTask.withProgress(binding.booksProgressBar, ::getBooks)
        suspendTask.withProgress(binding.booksProgressBar, ::getDeletedBooks)
    }
}
