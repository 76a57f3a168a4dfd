/*
 * Passes a DismissableSheet gesture block to the pointer input scope. Mode 0 runs it for each
 * gesture through awaitEachGesture, and any other mode hands it to awaitPointerEventScope. Each
 * path wraps the block in a GestureBlock with a matching mode.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import kotlinx.coroutines.CoroutineScope

internal class GestureAwaitCoroutine(
    private val context: PointerInputScope2,
    private val block: DismissableSheet,
    private val mode: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        when (mode) {
            0 -> context.awaitEachGesture(block = GestureBlock(scope = scope, block = block, mode = 0))
            else -> context.awaitPointerEventScope(block = GestureBlock(scope = scope, block = block, mode = 1))
        }
    }
}
