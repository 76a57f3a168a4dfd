/*
 * Installs a pointer-input handler chosen by kind, which runs the callback either through tap
 * detection or through a block applied to each gesture; run is a suspending PointerInputScope
 * extension.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PressGestureCoroutine(
    private val kind: Int,
    private val callback: () -> Unit,
) {
    // Kinds 0 to 2 and 4 report taps; kind 3 handles each gesture itself.
    suspend fun PointerInputScope.run() {
        when (kind) {
            // Kinds 0 to 2 pass their own kind on, while kind 4 and any other kind above 3 use 3
            // instead.
            0, 1, 2 -> detectTapGestures(onTap = SwitchableOffsetLambda(kind, callback))
            3 -> awaitEachGesture(AwaitGestureBlock(1, callback, null))
            else -> detectTapGestures(onTap = SwitchableOffsetLambda(3, callback))
        }
    }
}
