/*
 * Draws a square checkbox whose fill fades between transparent and checkedColor and whose check
 * icon scales and fades in or out as checked changes. The composable keeps no checked state of its
 * own: a tap calls onCheckedChange with the opposite value, and nothing changes on screen until
 * the caller passes the new checked back. While unchecked, a 1.2 dp black outline marks the box.
 * While checked, the border width drops to 0 and only the fill shows.
 */
package net.galrevo.booking.compose.components.custom_checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.StatusColors

@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    checkedColor: Color = StatusColors.primary,
    checkmarkColor: Color = Color.White,
    cornerRadius: Dp = 4.dp
) {
    // Remembered so the same source is kept across recompositions. Paired with indication = null
    // below, taps show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Animates toward the new target each time checked flips. For example, going from true to
    // false fades from checkedColor to fully transparent rather than switching at once.
    val animatedColor by animateColorAsState(
        targetValue = if (checked) checkedColor else Color.Transparent,
        label = "CheckboxColor"
    )

    // Border and background share one RoundedCornerShape(cornerRadius), so the outline and the
    // fill have matching corners.
    Box(
        modifier = modifier
            .size(size)
            .border(
                width = 1.2.dp.takeIf { !checked } ?: 0.dp,
                color = Color.Black,
                shape = RoundedCornerShape(cornerRadius)
            )
            .background(animatedColor, RoundedCornerShape(cornerRadius))
            .clickable(
                indication = null,
                interactionSource = interactionSource
            ) { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center
    ) {
        // The check icon is composed only while visible or while its exit animation is still
        // running.
        AnimatedVisibility(
            visible = checked,
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut()
        ) {
            // The icon is 70 percent of the box size, so the default 20 dp gives 14 dp. A null
            // contentDescription gives the icon no spoken label of its own.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = checkmarkColor,
                modifier = Modifier.size(size * 0.7f)
            )
        }
    }
}
