package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment

/**
 * repeatOnLifecycle suspends until the view lifecycle is destroyed and cancels the block whenever
 * it drops below STARTED.
 */
class FragmentLifecycleCollector(val fragment: BankTransactionsFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // The task is itself the block, run with the coroutine scope each time the view reaches STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BookingSuspendTask(13, fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
