package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The Material colour roles of GalrevoTheme, in the colours of ColorPalette.
 */
object ColorTokens {
    val primary = Color(0xFF1E5EFF)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryContainer = Color(0xFFE8EEFF)
    val onPrimaryContainer = Color(0xFF0B2A80)
    val background = Color(0xFFF7F9FC)
    val onBackground = Color(0xFF1F2937)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF1F2937)
    val error = Color(0xFFD32F2F)
    val outline = Color(0xFFE3E3E3)
}
