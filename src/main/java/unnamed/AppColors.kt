package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours of forms and chips: dark text, grey hints and outlines, blue accent,
 * green and red for positive and negative amounts.
 */
object AppColors {
    @get:JvmName("getCapitalAccent")
    val Accent = Color(0xFF1E5EFF)
    val DefaultText = Color(0xFF1F2937)
    val Negative = Color(0xFFD32F2F)
    val NoticeBackground = Color(0xFFFFF8E1)
    val Positive = Color(0xFF2E7D32)
    @get:JvmName("getCapitalPrimary")
    val Primary = Color(0xFF1E5EFF)
    val Secondary = Color(0xFF1E5EFF)
    @get:JvmName("getCapitalTextPrimary")
    val TextPrimary = Color(0xFF1F2937)
    val accent = Color(0xFF1E5EFF)
    val arrowTint = Color(0xFF6B7280)
    val background = Color(0xFFFFFFFF)
    val border = Color(0xFFE3E3E3)
    val buttonLabelColor = Color(0xFF1F2937)
    val chipBackground = Color(0xFFF7F9FC)
    val chipContainer = Color(0xFFF7F9FC)
    val chipSelected = Color(0xFF1E5EFF)
    val closeIconTint = Color(0xFF6B7280)
    val disabledText = Color(0xFF9CA3AF)
    val divider = Color(0xFFE3E3E3)
    val headerBackground = Color(0xFFF7F9FC)
    val headerText = Color(0xFF1F2937)
    val hint = Color(0xFF9CA3AF)
    val hintColor = Color(0xFF9CA3AF)
    val iconTint = Color(0xFF6B7280)
    val inputChipBackground = Color(0xFFF7F9FC)
    val label = Color(0xFF1F2937)
    val labelColor = Color(0xFF1F2937)
    val negativeAmount = Color(0xFFD32F2F)
    val neutralText = Color(0xFF6B7280)
    val outline = Color(0xFFE3E3E3)
    val positiveAmount = Color(0xFF2E7D32)
    val primary = Color(0xFF1E5EFF)
    val required = Color(0xFFD32F2F)
    val requiredMark = Color(0xFFD32F2F)
    val secondaryText = Color(0xFF6B7280)
    val sectionTitle = Color(0xFF1F2937)
    val success = Color(0xFF2E7D32)
    val successLight = Color(0xFFE8F5E9)
    val surface = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF1F2937)
    val textSecondary = Color(0xFF6B7280)
}
