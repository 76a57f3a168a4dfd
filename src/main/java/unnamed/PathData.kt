package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** One stroke of the signature canvas: its points in drawing order and its colour. */
data class PathData(
    val id: String,
    val color: Color,
    val path: List<Offset>,
)
