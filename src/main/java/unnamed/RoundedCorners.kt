package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips the content to a rectangle with corners of the given radius (in dp). */
fun Modifier.roundedCorners(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

fun Modifier.roundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))
