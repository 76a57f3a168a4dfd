/*
 * Runs the books screen's update-dialog work again each time its view lifecycle reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.server.AppUpdateDialogManager
import net.galrevo.booking.ui.view.fragments.book.BooksFragment

private class BooksUpdateDialogLambda(private val fragment: BooksFragment, private val manager: AppUpdateDialogManager) {
    suspend fun invoke(scope: CoroutineScope) {
        // The inner block is cancelled below STARTED and relaunched on each restart; invoke
        // suspends until the lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { UiSuspendLambda(fragment, manager, 4).invoke(this) }
    }
}
