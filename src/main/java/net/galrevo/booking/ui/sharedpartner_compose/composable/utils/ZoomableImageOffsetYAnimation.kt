/*
 * Animates only the y part of a shared offset to targetValue.y over 300 ms. Each frame keeps the
 * current x, so an x animation running at the same time is kept.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState

suspend fun animateOffsetY(
    targetValue: Offset,
    offset: MutableState<Offset>
) {
    animate(
        initialValue = offset.value.y,
        targetValue = targetValue.y,
        animationSpec = tween(300),
    ) { value, _ ->
        offset.value = Offset(offset.value.x, value)
    }
}
