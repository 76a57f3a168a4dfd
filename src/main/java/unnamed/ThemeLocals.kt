package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import net.galrevo.booking.compose.theme.GalrevoSpacing

/**
 * The spacing GalrevoTheme gives its screens.
 */
val LocalSpacing = staticCompositionLocalOf { GalrevoSpacing() }

/**
 * Settings GalrevoTheme gives its screens; only the default set exists.
 */
class ThemeConfig {
    companion object {
        val Default = ThemeConfig()
    }
}

val LocalThemeConfig = staticCompositionLocalOf { ThemeConfig.Default }
