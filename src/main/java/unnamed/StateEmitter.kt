/*
 * Emits one interaction event through an InteractionEmitter: index 1 sends the value as is, 2
 * wraps it in DragExit, and any other index wraps it in ValueWrapper. A null emitter makes every
 * case a no-op. A non-null one must be an InteractionEmitterImpl, or the cast throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateEmitter(
    private val interactions: InteractionEmitter?,
    private val value: InteractionEvent,
    private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            1 -> {
                if (interactions != null) {
                    (interactions as InteractionEmitterImpl).emitEvent(value)
                }
                return
            }
            2 -> {
                if (interactions != null) {
                    (interactions as InteractionEmitterImpl).emitEvent(DragExit(value))
                }
                return
            }
            else -> {
                if (interactions != null) {
                    (interactions as InteractionEmitterImpl).emitEvent(ValueWrapper(value))
                }
                return
            }
        }
    }
}
