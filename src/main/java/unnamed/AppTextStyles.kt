package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of forms: titles, body, labels, captions and buttons.
 */
object AppTextStyles {
    val DigitInput = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val base = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val button = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val buttonStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val hintStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val labelStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val requiredMark = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFFD32F2F))
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
}
