/*
 * Mode 0 reruns the gesture block for every gesture; other modes run the pointer-event block once
 * inside one pointer event scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture

import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope2.gestureDetector(
    mode: Int,
    scope: CoroutineScope,
    handler: DismissableDialog,
) {
    when (mode) {
        0 -> awaitEachGesture(gestureBlock(scope, handler))
        else -> awaitPointerEventScope(pointerEventBlock(scope, handler))
    }
}
