package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of chips, fields and cards: titles, body, labels, captions and values.
 */
object AppTypography {
    val CaptionStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val LabelStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val TitleStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val ValueStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val action = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val baseTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val chipLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val emphasis = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val fieldText = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val small = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
}
