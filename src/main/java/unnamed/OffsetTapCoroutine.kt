/*
 * Handles one press at offset. It launches DispatchingSuspendLambda variant 5 in scope without
 * waiting for it, then suspends until the press is released. Finally it launches
 * PressReleaseLambda with the release outcome; both jobs share state and eventSink.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetTapCoroutine(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val eventSink: InteractionEmitter,
) {

    suspend fun run(pressScope: PressScope, offset: Offset) {
        scope.launch(block = DispatchingSuspendLambda(state, offset, eventSink, null, 5))
        // pressScope must be a PressScopeImpl, or the cast throws ClassCastException before the
        // release job is launched.
        val released = (pressScope as PressScopeImpl).awaitRelease()
        scope.launch(block = PressReleaseLambda(state, released, eventSink, null))
    }
}
