package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import net.galrevo.booking.utilModule.BaseFragment

class ViewLifecycleCollector(
    private val fragment: BaseFragment,
    private val stateFlow: StateFlow<*>,
    private val filterCallback: IntBox2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection restarts whenever the view reaches STARTED and is cancelled below it, so a
        // stopped view receives no states.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { responseState ->
                filterCallback.value(this, responseState)
            }
        }
    }
}
