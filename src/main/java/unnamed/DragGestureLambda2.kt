package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that hands the position of [change] to [action] within [scope].
 */
internal fun positionActionBlock(
    action: suspend PressGestureDetector.(Offset) -> Unit,
    scope: PressGestureDetector,
    change: PointerEvent2,
): suspend CoroutineScope.() -> Unit = {
    action(scope, change.position)
}
