package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Acts as a pointer input handler that runs Compose tap detection and calls onTap on each tap; the
 * same detector is installed whatever the value of kind.
 */
class TapGestureHandler(
    private val kind: Int,
    private val onTap: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> detectTapGestures(
                onTap = { onTap() }
            )
            else -> detectTapGestures(
                onTap = { onTap() }
            )
        }
    }
}
