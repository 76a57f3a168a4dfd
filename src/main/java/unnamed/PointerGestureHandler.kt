/*
 * Casts first and second to the types the chosen kind expects and hands them to a gesture detector
 * in the PointerInputScope. Kinds 0 and 3 use the tap and vertical-drag detectors with callback
 * objects. Kind 1 runs a text field block inside a coroutine scope. Kind 5 runs selection
 * gestures. Kinds 2 and 4 and the fallback run a block for each gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

// One pointer input handler for several gesture kinds, chosen by kind.
class PointerGestureHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : PointerInputEventHandler {
    /**
     * The casts are unchecked, so an argument of the wrong type for a kind fails at the cast or
     * later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val state = first as TapState
                val onTap = second as (Offset) -> Unit
                detectTapGestures(onTap = TapCallback(state, onTap, 3))
            }
            1 -> {
                // coroutineScope returns only after every coroutine the block launches has
                // completed.
                coroutineScope(
                    TextFieldPointerBlock(this, first as TextFieldStateHolder, second as TextFieldSelectionManager, null, 1)
                )
            }
            2 -> {
                val onTapTextLayout = first as () -> Unit
                val requestFocus = second as () -> Unit
                awaitEachGesture(GestureBlock(onTapTextLayout, requestFocus, null, 1))
            }
            3 -> {
                val swipeDetector = DragStartCallback(18)
                val onSwipeUp = first as () -> Unit
                val offsetY = second as MutableFloatValue

                // The callbacks go in this order: drag start, drag end (with onSwipeUp and
                // offsetY), drag cancel and vertical drag. The last three share offsetY.
                detectVerticalDragGestures(
                    swipeDetector,
                    DragEndCallback(onSwipeUp, offsetY, 2),
                    DragCancelCallback(offsetY, 29),
                    VerticalDragCallback(offsetY, 0)
                )
            }
            4 -> {
                awaitEachGesture(GestureBlock(first as String, second as () -> Unit, null, 2))
            }
            5 -> {
                awaitSelectionGestures(first as MouseSelectionHandler, second as TextDragHandler)
            }
            else -> {
                // Any kind outside 0 to 5 lands here and expects a SelectionManager and a
                // callback.
                awaitEachGesture(GestureBlock(first as SelectionManager, second as () -> Unit, null, 4))
            }
        }
    }
}
