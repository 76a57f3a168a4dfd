/*
 * Holds a spacing scale from 4 to 32 dp, each step overridable per instance.
 */
package net.galrevo.booking.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class GalrevoSpacing(
	val tiny: Dp = 4.dp,
	val small: Dp = 8.dp,
	val average: Dp = 12.dp,
	val medium: Dp = 16.dp,
	val large: Dp = 24.dp,
	val extraLarge: Dp = 32.dp
)
