/*
 * Wraps content in AnimatedVisibility so it slides up from a full height below its own position
 * when visible becomes true, and slides back down by that height when it becomes false.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

@Composable
fun SlideInOutAnimation(
    visible: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        content()
    }
}
