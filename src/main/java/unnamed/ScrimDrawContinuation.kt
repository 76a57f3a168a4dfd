/*
 * Builds a draw callback that fills the whole draw area with scrimColor, reading the alpha from
 * scrimState each time the callback runs, not when it is built.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal fun scrimDrawAction(variant: Int, scrimColor: Color, scrimState: StateHolder): (DrawScope) -> Unit =
    when (variant) {
        // Variants 0 and 1 pass the alpha through as is; any other variant clamps it to 0..1, so
        // 1.4 draws at 1.
        0 -> { scope ->
            scope.drawRect(
                color = scrimColor,
                alpha = scrimState.value
            )
        }
        1 -> { scope ->
            scope.drawRect(
                color = scrimColor,
                alpha = scrimState.value
            )
        }
        else -> { scope ->
            scope.drawRect(
                color = scrimColor,
                alpha = scrimState.value.coerceIn(0f, 1f)
            )
        }
    }
