/*
 * A draw modifier node that darkens its content based on interactions from the given
 * InteractionsProvider. onAttach starts a coroutine in the node's scope that maps focus, hover and
 * press events onto three flags and asks for a redraw after each event. The draw method then reads
 * those flags.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

class InteractionHolder(val interactionState: InteractionsProvider) : Modifier.`Node`(), DrawModifierNode {
    var `pressed`: Boolean = false

    var `hovered`: Boolean = false

    var `focused`: Boolean = false

    override fun CaptureDrawScope.`draw`() {
        `drawContent`()
        // Press takes precedence: it draws a black overlay at 30% alpha and skips the lighter
        // hover or focus overlay.
        if (`pressed`) {
            drawRect(`color` = Color.Companion.Black.copy(0.3f), `size` = size)
            return
        }
        // Hover or focus alone draws a 10% black overlay, and having both still draws it only
        // once.
        val flag = `hovered` || `focused`
        if (flag) {
            drawRect(`color` = Color.Companion.Black.copy(0.1f), `size` = size)
        }
    }

    public override fun onAttach() {
        coroutineScope.launch{
            `interactionState`.getValue().collect {
                when(it) {
                    is FocusInteraction.Focus-> `focused` = true
                    is FocusInteraction.Unfocus-> `focused` = false
                    is HoverInteraction.Enter-> `hovered` = true
                    is HoverInteraction.Exit-> `hovered` = false
                    is PressInteraction.Press-> `pressed` = true
                    is PressInteraction.Cancel, is PressInteraction.Release-> `pressed` = false
                }

                invalidateDraw()
            }
        }
    }
}
