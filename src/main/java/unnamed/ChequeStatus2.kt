package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Cheque statuses, each with a numeric value, a display title and a colour. value is kept apart
 * from ordinal, so reordering the constants leaves it unchanged.
 */
enum class ChequeStatus2(val value: Int, val title: String, val color: Color) {
    PENDING(0, "جاری", Color(4289415100L)),
    CLEARED(1, "پاس شده", Color(4288652466L)),
    BOUNCED(2, "برگشتی", Color(4294675456L)),
    SPENT(3, "خرج شده", ColorPalette.spentColor);
}
