/*
 * Draw lambda that fills the draw area with a fully transparent rectangle, so nothing visible is
 * painted.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal val transparentInstance: DrawScope.() -> Unit =
    {
        drawRect(
            color = Color.Transparent,
        )
    }
