/*
 * Renders freehand strokes and turns drag gestures into drawing actions. DrawingCanvas reports the
 * start, movement and end or cancel of a drag to onAction as NewPathStart, Draw and PathEnd. It
 * draws only the paths and current path it is given, so a stroke appears only once the caller
 * feeds updated state back. Each stroke goes through the private drawPath extension, which builds
 * a smoothed Path from the stroke's points and draws it with round caps and joins.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import unnamed.DrawingAction
import unnamed.PathData
import kotlin.math.abs

@Composable
fun DrawingCanvas(
    paths: List<PathData>,
    currentPath: PathData?,
    onAction: (DrawingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Canvas(
        modifier = modifier
            .background(Color.White)
            .pointerInput(true) {
                // A cancelled drag is handled like a normal end, so an interrupted drag still
                // commits its stroke. Each movement sends the pointer's position within the
                // canvas, not the drag delta.
                detectDragGestures(
                    onDragStart = { onAction(DrawingAction.NewPathStart) },
                    onDragEnd = { onAction(DrawingAction.PathEnd) },
                    onDragCancel = { onAction(DrawingAction.PathEnd) },
                    onDrag = { change, _ -> onAction(DrawingAction.Draw(change.position)) }
                )
            }
    ) {
        // Finished strokes are drawn in list order, and the stroke in progress comes last so it
        // sits on top.
        paths.forEach { path ->
            drawPath(path.path, color = path.color)
        }
        currentPath?.let { path ->
            drawPath(path.path, color = path.color)
        }
    }
}

/**
 * Thickness is in pixels and is 12 by default. An empty point list gives an empty Path, which
 * draws nothing.
 */
private fun DrawScope.drawPath(
    path: List<Offset>,
    color: Color,
    thickness: Float = 12f,
) {
    val smoothedPath = Path().apply {
        if (path.isNotEmpty()) {
            moveTo(
                path.first().x,
                path.first().y
            )
            // Points closer than this to the previous one are skipped; the rest are joined by curves through midpoints.
            val smoothness = 5
            for (i in 1..path.lastIndex) {
                val from = path[i - 1]
                val to = path[i]
                val dx = abs(from.x - to.x)
                val dy = abs(from.y - to.y)
                if (dx >= smoothness || dy >= smoothness) {
                    // Example: from (0,0) to (10,2) the x gap is 10, so a curve with control point
                    // (5,1) is added, ending at (10,2). From (0,0) to (3,4) both gaps are under 5,
                    // so that point adds nothing.
                    quadraticTo(
                        x1 = (from.x + to.x) / 2f,
                        y1 = (from.y + to.y) / 2f,
                        x2 = to.x,
                        y2 = to.y
                    )
                }
            }
        }
    }
    drawPath(
        path = smoothedPath,
        color = color,
        style = Stroke(
            width = thickness,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round
        )
    )
}
