/*
 * Coroutine body that a BooksFragment launches to collect one flow chosen by mode, handing each
 * value to a collector object.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

// mode 0 watches the unread count, 1 the book search, any other value the user profile.
class BooksFragmentLambda(val fragment: BooksFragment, val mode: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * collect and collectLatest suspend until the flow ends or the coroutine is cancelled, so each
     * mode needs its own launched coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> fragment.chatwootSessionManager.unreadCount.collect(BooksFragmentCollector(fragment, 0))
            else -> {
                when (mode) {
                    1 -> {
                        val bv = fragment.booksViewModel.observeSearchAllBooks()
                        bv.collect(BooksFragmentCollector(fragment, 1))
                    }
                    else -> {
                        // The profile is looked up by the user hash stored in shared preferences,
                        // and requireContext throws if the fragment is not attached.
                        val bv = fragment.viewModel.getUserProfileById(SharedPreferencesSettingFile.getUserHash(fragment.requireContext()))
                        // collectLatest cancels the handler for the previous profile when a newer
                        // one arrives.
                        bv.collectLatest(StatefulSuspendLambda(14, fragment, null))
                    }
                }
            }
        }
    }
}
