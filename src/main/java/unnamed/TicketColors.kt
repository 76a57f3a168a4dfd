package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the empty attachment slot: its background, dashed outline and add-icon circle. */
object TicketColors {
    val LinenWhite = Color(0xFFFAF0E6)
    val BlueGem = Color(0xFF2C0E8C)
    val AddIconBackground = Color(0xFF2C0E8C)
}
