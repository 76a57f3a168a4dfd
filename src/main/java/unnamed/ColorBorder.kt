package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A solid border of the given colour and width (in dp) with rounded corners, as around an amount. */
fun Modifier.colorBorder(color: Color, width: Float): Modifier = border(width.dp, color, RoundedCornerShape(8.dp))
