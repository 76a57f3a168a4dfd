/*
 * Runs a ProductRecordsLoadCoroutine each time the fragment's lifecycle reaches RESUMED and
 * cancels it when the lifecycle drops below RESUMED. run suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ProductRecordsResumeCoroutine (
    private val fragment: ProductRecordsFragment
) {
    suspend fun run() =
        fragment.getLifecycle().repeatOnLifecycle(
            state = Lifecycle.State.RESUMED,
            block = ProductRecordsLoadCoroutine(fragment)
        )
}
