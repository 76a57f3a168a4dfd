/*
 * Shows an input chip that appears after a delay proportional to its position, so chips in a row
 * fade and scale in one after another.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun AnimatedInputChip(
	label: String,
	position: Int,
	onClick: () -> Unit
) {
	val visible = remember { mutableStateOf(false) }
	// Keyed on Unit, the delay runs once per entry into composition; position 4 waits 200 ms
	// before showing.
	LaunchedEffect(Unit) {
		delay(50L * position)
		visible.value = true
	}

	AnimatedVisibility(
		visible = visible.value,
		enter = fadeIn(animationSpec = tween(50)) + scaleIn(
			initialScale = 0.8f,
			animationSpec = tween(50)
		),
		exit = fadeOut(animationSpec = tween(50))
	) {
		InputChip(label, onClick)
	}
}
