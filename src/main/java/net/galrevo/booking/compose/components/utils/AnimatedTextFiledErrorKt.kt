/*
 * Shows or hides a single error caption with an animation: when visible turns true the text fades
 * in while sliding down from a quarter of its height above its resting place, and when it turns
 * false it reverses the same way. All four transitions share one 150 ms tween with the standard
 * easing, so showing and hiding take the same time and curve.
 */
package net.galrevo.booking.compose.components.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import unnamed.ColorPalette
import unnamed.EasingDefaults
import unnamed.ScreenTextStyles

@Composable
fun AnimatedErrorText(
    modifier: Modifier = Modifier,
    visible: Boolean,
    text: String
) {
    // Each transition joins a fade and a slide with +, so both run together; with fullHeight 16
    // px, the offset -16 / 4 starts the text 4 px higher, and on exit it moves back up 4 px while
    // fading out.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 150,
                easing = EasingDefaults.standardEasing
            ),
            initialAlpha = 0.0f
        ) + slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = EasingDefaults.standardEasing
            ),
            initialOffsetY = { fullHeight -> -fullHeight / 4 }),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 150,
                easing = EasingDefaults.standardEasing
            ),
            targetAlpha = 0.0f
        ) + slideOutVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = EasingDefaults.standardEasing
            ),
            targetOffsetY = { fullHeight -> -fullHeight / 4 }
        )
    ) {
        // Only the color of captionText is replaced, so the caption keeps that style's size and
        // weight.
        Text(
            text = text,
            style = ScreenTextStyles.captionText.copy(
                color = ColorPalette.errorColor
            )
        )
    }
}
