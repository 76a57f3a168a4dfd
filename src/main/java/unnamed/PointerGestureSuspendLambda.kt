/*
 * Builds one GestureController from the two gesture sources and three tracked states, then handles
 * every gesture in the pointer input scope with a GestureHandler that shares that controller,
 * those states, the animation flag, pressedAlpha and keyboardModifiers. awaitEachGesture keeps
 * looping while pointer input stays active.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class PointerGestureSuspendLambda(
    private val startSource: GestureSource,
    private val endSource: GestureSource,
    private val initialPointerEventPass: TrackedState,
    private val initialPointerEventPass3: TrackedState,
    private val initialPointerEventPass2: TrackedState,
    private val areAnimationsEnabled: Boolean,
    private val pressedAlpha: Float,
    private val keyboardModifiers: TrackedState
) {

    suspend operator fun invoke(pointerScope: PointerInputScope) {
        val updateCurrentOverlayPosition = GestureController(
            startSource,
            endSource,
            initialPointerEventPass,
            initialPointerEventPass3,
            initialPointerEventPass2
        )
        // coroutineScope hands the handler a scope (passed as this), so coroutines started there
        // finish or are cancelled before invoke returns, and their failures propagate out of it.
        coroutineScope {
            pointerScope.awaitEachGesture(
                GestureHandler(
                    areAnimationsEnabled,
                    pressedAlpha,
                    updateCurrentOverlayPosition,
                    initialPointerEventPass,
                    this,
                    keyboardModifiers,
                    initialPointerEventPass3,
                    initialPointerEventPass2
                )
            )
        }
    }
}
