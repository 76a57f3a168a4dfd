/*
 * Forwards a press gesture and its offset to the clickable node's press handling, doing nothing
 * while the node is disabled.
 */
package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class ClickableNodePressContinuation(private val node: ClickableNode) {
    suspend operator fun invoke(scope: PressGestureScope, pressOffset: Offset) {
        if (node.enabled) {
            node.handlePressInteraction(scope, pressOffset)
        }
    }
}
