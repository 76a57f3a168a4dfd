package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import net.galrevo.booking.compose.theme.GalrevoSpacing

/**
 * Only a light scheme is defined, and any color role not listed here keeps its lightColorScheme
 * default.
 */
val LightColorScheme: ColorScheme = lightColorScheme(
    primary = ColorTokens.primary,
    onPrimary = ColorTokens.onPrimary,
    primaryContainer = ColorTokens.primaryContainer,
    onPrimaryContainer = ColorTokens.onPrimaryContainer,
    background = ColorTokens.background,
    onBackground = ColorTokens.onBackground,
    surface = ColorTokens.surface,
    onSurface = ColorTokens.onSurface,
    error = ColorTokens.error,
    outline = ColorTokens.outline
)

@Composable fun GalrevoTheme(
    content: @Composable () -> Unit
) {
    // A new GalrevoSpacing is built each time this body runs, because it is not remembered, and is
    // provided below through LocalSpacing.
    val sp = GalrevoSpacing()

    // The whole app is laid out right-to-left.
    CompositionLocalProvider(
        LocalSpacing provides sp,
        LocalThemeConfig provides ThemeConfig.Default,
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // MaterialTheme sits inside the provider, so content sees the RTL direction and the
        // spacing and config locals along with the colors.
        MaterialTheme(colorScheme = LightColorScheme, content = content)
    }
}
