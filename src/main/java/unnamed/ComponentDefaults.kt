/*
 * Shared Compose defaults: a composition local whose default comes from
 * DefaultFactories.contentSpacing, cached enabled and disabled x instances, and three
 * SpacingValues presets. border hands back a cached instance unless a width or color is given.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object ComponentDefaults {
	@JvmField
	val LocalContentSpacing = compositionLocalOf(defaultFactory = DefaultFactories.contentSpacing)

	@JvmField
	val enabledBorder = androidx.compose.material.x(true, Dp.Unspecified, Color.Unspecified)
	@JvmField
	val disabledBorder = androidx.compose.material.x(false, Dp.Unspecified, Color.Unspecified)

	// shares the cached instances when width and color are left unspecified
	@JvmStatic
	fun border(
		enabled: Boolean = true,
		width: Dp = Dp.Unspecified,
		color: Color = Color.Unspecified,
	): androidx.compose.material.x = when {
		// Giving just one of width or color is enough to build a new instance; for example,
		// border(false, 2.dp) never returns disabledBorder.
		width != Dp.Unspecified || color != Color.Unspecified -> androidx.compose.material.x(enabled, width, color)
		enabled -> enabledBorder
		else -> disabledBorder
	}

	@JvmField
	val paddingLarge = SpacingValues(0.16F, 0.24F, 0.08F, 0.24F)
	@JvmField
	val paddingMedium = SpacingValues(0.08F, 0.12F, 0.04F, 0.12F)
	/**
	 * Differs from paddingMedium only in its last value, 0.1 instead of 0.12.
	 */
	@JvmField
	val paddingSmall = SpacingValues(0.08F, 0.12F, 0.04F, 0.1F)
}
