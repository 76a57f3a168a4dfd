/*
 * Wraps AnimatedContent so each change of targetState slides the new content in from the right and
 * the old content out to the left, both fading, by the width divided by divisor.
 */
package net.galrevo.booking.compose.theme

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable

@Composable
fun <T> HorizontalSlidingFadeAnimatedContent(
	targetState: T,
	divisor: Int = 3,
	label: String = "SlidingFadeTransition",
	content: @Composable (T) -> Unit
) {
	AnimatedContent(targetState, transitionSpec = {
		slidingFadeTransition(divisor)
	}, label = label) { state ->
		content(state)
	}
}

private fun slidingFadeTransition(divisor: Int) =
	(slideInHorizontally(initialOffsetX = { size ->
		slideInOffset(divisor, size)
	}) + fadeIn()) togetherWith (slideOutHorizontally(targetOffsetX = { size ->
		slideOutOffset(divisor, size)
	}) + fadeOut())

/**
 * For width 300 and divisor 3, entry starts at offset 100 and exit ends at -100; widths that do
 * not divide evenly truncate toward zero.
 */
internal fun slideInOffset(divisor: Int, size: Int) = size / divisor
internal fun slideOutOffset(divisor: Int, size: Int) = -size / divisor
