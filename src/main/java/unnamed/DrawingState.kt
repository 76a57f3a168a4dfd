package unnamed

import androidx.compose.ui.graphics.Color

/** The signature canvas: the stroke being drawn, the finished strokes and the undone ones. */
data class DrawingState(
    val color: Color,
    val currentPath: PathData?,
    val paths: List<PathData>,
    val undone: List<PathData>,
)
