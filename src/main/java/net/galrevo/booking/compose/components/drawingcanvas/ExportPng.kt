/*
 * Renders recorded strokes onto a transparent bitmap and writes bitmaps out as PNG files.
 * exportDrawingToTransparentBitmap draws every finished path and then the in-progress one through
 * drawPathData, which shares a single Paint whose colour is reset for each path. saveBitmapToPng
 * then compresses such a bitmap into the app's external pictures directory under a random name.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Environment
import androidx.compose.ui.graphics.toArgb
import java.io.File
import java.util.UUID
import unnamed.PathData

fun exportDrawingToTransparentBitmap(
    width: Int,
    height: Int,
    paths: List<PathData>,
    currentPath: PathData? = null,
    strokeWidth: Float = 5f
): Bitmap {

    val bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888 )

    val canvas = Canvas(bitmap)

    // Clearing to transparent leaves only the strokes visible, so the saved PNG has no background.
    bitmap.eraseColor(Color.TRANSPARENT)
    val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        this.strokeWidth = strokeWidth
    }

    paths.forEach { drawPathData(paint, canvas, it) }

    currentPath?.let { drawPathData(paint, canvas, it) }

    return bitmap

}

private fun drawPathData(paint: Paint, canvas: Canvas, pathData: PathData) {
    val points = pathData.path
    // An empty point list is skipped because moveTo needs a first point; a single point yields a
    // path with only a moveTo.
    if (points.isEmpty()) return

    val path = Path().apply {
        moveTo(points.first().x, points.first().y)
        points.drop(1).forEach {
            lineTo(it.x, it.y)
        }

    }

    // The Paint is shared by every call, so the colour must be set per path before drawing.
    paint.color = pathData.color.toArgb()

    canvas.drawPath(path, paint)
}


fun saveBitmapToPng(context: Context, bitmap: Bitmap): File {
    val filesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // A random UUID in the name keeps each save from overwriting an earlier signature file.
    val file = File(filesDir, "signature_${UUID.randomUUID()}.png")

    file.outputStream().use {
        // PNG keeps the alpha channel, which preserves the transparent background.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    return file
}
