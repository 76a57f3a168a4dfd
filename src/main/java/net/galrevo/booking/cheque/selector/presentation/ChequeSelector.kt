package net.galrevo.booking.cheque.selector.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.AnimatedContentScopeRef
import unnamed.ColorPalette

/**
 * checked picks the icon: true shows a down arrow and false shows a plus. The icon has no content
 * description, so screen readers skip it.
 */
@Composable
fun buildArrowOrAddIcon(
    scope: AnimatedContentScopeRef,
    checked: Boolean
) {
    // Show arrow or add icon
    val icon = if (checked) {
        Icons.Filled.KeyboardArrowDown
    } else {
        Icons.Filled.Add
    }

    // Show icon
    Icon(
        modifier = Modifier.size(24.dp), imageVector = icon,
        contentDescription = null, tint = ColorPalette.iconColor
    )
}
