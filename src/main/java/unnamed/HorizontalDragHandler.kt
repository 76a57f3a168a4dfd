/*
 * Sets up horizontal drag detection for a pointer input. Its two texts, drag state holder and
 * start and end callbacks go into a ComposableLambdaWrapper2 with selector 4. That wrapper runs on
 * each horizontal drag movement.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HorizontalDragHandler(
    val firstText: String,
    val secondText: String,
    val stateHolder: DragStateHolder,
    val onDragStart: (String) -> Unit,
    val onDragEnd: (String) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectHorizontalDragGestures(
        onHorizontalDrag = ComposableLambdaWrapper2(
            firstText,
            secondText,
            stateHolder,
            onDragStart,
            onDragEnd,
            4
        )
    )
}
