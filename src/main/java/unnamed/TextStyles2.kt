package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the Compose screens: 16sp bold titles, 14sp body, 13sp medium labels,
 * 12sp grey captions and hints, 15sp bold amounts.
 */
object TextStyles2 {
    val amount = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val amountTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val amountUnit = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val badgeLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val badgeLabelStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val balanceLabel = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val bodyStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val bodyText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val button = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val buttonLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val buttonText = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val captionStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val captionText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val chargeStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val contentStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val countTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val cta = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val description = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val emphasis = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val errorText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFFD32F2F))
    val fieldLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val headerTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val heading = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val hintStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val inputText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val labelStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val labelText = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val labelTextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val listItem = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
    val note = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val primaryStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val primaryText = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
    val remainderStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val requiredMark = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFFD32F2F))
    val secondaryStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val secondaryText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val selectable = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
    val subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val tertiaryStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val titleStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val titleTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
    val unitLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
    val valueStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
}
