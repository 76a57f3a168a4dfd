/*
 * Adds a Modifier extension that strokes a dashed, optionally rounded rectangle over the element's
 * full bounds, drawn behind its content.
 */
package net.galrevo.booking.compose.components.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.dashedBorder(color: Color, width: Dp, dashLength: Float = 14f, gapLength: Float = 8f, cornerRadius: Dp = 0.dp): Modifier =
    this.then(Modifier.drawBehind {
        // Width and radius are Dp converted to pixels, but dash and gap are raw pixels, so the
        // defaults repeat a 14px dash and 8px gap every 22px.
        val stroke = Stroke(
            width = width.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength))
        )
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
            style = stroke
        )
    })
