/*
 * Declares a composition local whose default comes from SyncRequestAction, plus default
 * SelectionColors whose background is the handle color at 40% alpha.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object ThemeColors {
    val LocalThemeColors = compositionLocalOf(
        defaultFactory = SyncRequestAction(21)
    )
    val DefaultThemeColors =
        SelectionColors(
            handleColor = Color(4282550004L),
            backgroundColor = Color(4282550004L).copy(alpha = 0.4f)
    )
}
