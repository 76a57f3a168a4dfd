/*
 * Draws a dashed line along the bottom edge of the modified element, as an underline for text
 * fields. The color is picked from the error, focus and default states, and the Dp sizes for
 * stroke, dash and gap are converted to pixels when drawing happens.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.CustomTextFieldColors

fun Modifier.dashedBottomBorder(
    isFocused: Boolean,
    isError: Boolean = false,
    errorColor: Color = CustomTextFieldColors.errorColor,
    focusedColor: Color = CustomTextFieldColors.focusedColor,
    defaultColor: Color = CustomTextFieldColors.defaultColor,
    strokeWidth: Dp = 1.5.dp,
    dashLength: Dp = 3.dp,
    spaceLength: Dp = 2.5.dp
): Modifier = this.then(
    Modifier.drawBehind {
        val stroke = strokeWidth.toPx()
        val dash = dashLength.toPx()
        val space = spaceLength.toPx()

        // Error takes precedence over focus: when isError and isFocused are both true, errorColor
        // is used.
        val lineColor = when {
            isError -> errorColor
            isFocused -> focusedColor
            else -> defaultColor
        }

        // The line runs at y = size.height, so the stroke is centered on the bottom edge and about
        // half its width lies below it.
        drawLine(
            color = lineColor,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = stroke,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, space), 0f)
        )
    }
)
