package unnamed

import androidx.compose.ui.graphics.Color

/**
 * How a cheque's status is shown: its label (the cheque filter's labels) and colour, used both as
 * a text colour on white and as a button colour under white text.
 */
enum class ChequeStatusUi(val title: String, val color: Color) {
    PENDING("جاری", Color(0xFFB26A00)),
    CLEARED("پاس شده", Color(0xFF2E7D32)),
    BOUNCED("برگشتی", Color(0xFFC62828)),
    SPENT("خرج شده", Color(0xFF1565C0)),
}
