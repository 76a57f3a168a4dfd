package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Border colour of image previews. */
val ImageBorderStyle: Color = ColorPalette.Border

/** radius is in dp. Clips modifier to rounded corners and draws a border of the same shape. */
fun withRoundedBorder(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier {
    val shape = RoundedCornerShape(radius.dp)
    return modifier.clip(shape).border(width, color, shape)
}
