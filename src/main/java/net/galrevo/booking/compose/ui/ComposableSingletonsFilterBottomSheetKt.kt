/*
 * Holds fixed composable lambdas for the slots of a filter bottom sheet: a check icon for an
 * animated-visibility slot, and the contents of two buttons, one plain text and one a check icon
 * beside text. They keep no state, and each label copies AppTextStyles.button, changing only its
 * color and setting centered alignment.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppTextStyles
import unnamed.ColorPalette

object FilterBottomSheetKtComposables {
    /**
     * The AnimatedVisibilityScope receiver means this lambda fits only an AnimatedVisibility
     * content slot, and the null description marks the icon as decoration.
     */
    internal val checkIcon: @Composable AnimatedVisibilityScope.() -> Unit = { Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.White
    ) }

    internal val cancelButtonContent: @Composable RowScope.() -> Unit = { Text(
        "انصراف",
        style = AppTextStyles.button.copy(color = ColorPalette.cancelText, textAlign = TextAlign.Center)
    ) }

    /**
     * The inner Row sets no alignment, so each child centers itself vertically. The icon is 24dp
     * here, against 18dp in checkIcon.
     */
    internal val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Row {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                tint = ColorPalette.accent
            )
            Text(
                "تایید",
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.button.copy(color = ColorPalette.accent, textAlign = TextAlign.Center)
            )
        }
    }
}
