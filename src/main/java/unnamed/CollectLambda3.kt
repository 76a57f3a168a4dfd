/*
 * Emits the expanded state as an event onto the interaction source, cast to the event bus type.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

internal class CollectLambda3(private val caseIndex: Int, private val source: MutableInteractionSource, private val state: DpStateExpanded) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val bus = source as InteractionEventBus
        // Only index 0 wraps the state first; every other index emits it directly.
        when (caseIndex) {
            0 -> bus.emitEvent(DelegatingWrapper(state))
            else -> bus.emitEvent(state)
        }
    }
}
