/*
 * Installs tap detection on a pointer scope. Presses go to a handler built from enabled,
 * touchSlop, the interaction source and onTap. Taps go to a handler built from the parent scope,
 * the view configuration and onLongPress.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures

class TapGestureSuspend(
    val enabled: Boolean,
    val touchSlop: Float,
    val interactionSource: ValueWithSetter,
    val onTap: StateHolder4,
    val parentScope: TaskScope,
    val viewConfiguration: ViewConfiguration2,
    val onLongPress: StateHolder4
) {
    suspend fun invokeSuspend(pointerScope: PointerInputScope2) {
        val offsetDrag = OffsetDragLambda(enabled, touchSlop, interactionSource, onTap, null)
        val composeTransition = ComposeTransitionLambda(parentScope, viewConfiguration, onLongPress, 9)
        pointerScope.detectTapGestures(onPress = offsetDrag, onTap = composeTransition)
    }
}
