/*
 * Supplies i1 values: a composition local whose default is built as enabled with unspecified size
 * and color, two shared instances for the enabled and disabled cases, and a factory that reuses
 * those instances where it can.
 */
package unnamed

import androidx.compose.material3.i1
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Defaults2 {
    val defaultLocal = compositionLocalOf { i1(true, Dp.Unspecified, Color.Unspecified) }

    val enabledParams = i1(true, Dp.Unspecified, Color.Unspecified)
    val disabledParams = i1(false, Dp.Unspecified, Color.Unspecified)


    // Reuses the shared instances when neither size nor color is given.
    fun create(
        enabled: Boolean = true,
        size: Dp = Dp.Unspecified,
        topColor: Color = Color.Unspecified,
    ): i1 {
        // A shared instance is returned only when both size and topColor are unspecified. For
        // example, create(false) returns disabledParams, while create(size = 4.dp) builds a new
        // i1.
        return if (size == Dp.Unspecified && topColor == Color.Unspecified) {
            if (enabled) enabledParams else disabledParams
        } else {
            i1(enabled, size, topColor)
        }
    }
}
