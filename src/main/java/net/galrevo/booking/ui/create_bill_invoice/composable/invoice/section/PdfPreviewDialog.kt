/*
 * Shows a dialog that previews a list of page bitmaps, or an error panel when hasError is true,
 * and hands the user's choice back through the onContinue and onRetry callbacks. PdfPreviewDialog
 * wraps a Surface, which wraps a Column that picks between the page list and the error panel and
 * then the matching buttons. Each page goes through ZoomablePdfPage, which sizes a box to the
 * bitmap's aspect ratio and applies pinch zoom and pan through a graphics layer. Zoom and pan
 * state is held per page and passed from ZoomablePdfPage into ZoomableBoxContent.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.galrevo.booking.compose.components.DebouncedButton
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

/**
 * Dismissing the dialog by back press or by a tap outside calls onRetry, the same callback as the
 * retry button. These dismiss paths are enabled in the default DialogProperties. onContinue
 * defaults to doing nothing.
 */
@Composable
fun PdfPreviewDialog(
    pages: List<Bitmap>,
    hasError: Boolean = false,
    onContinue: () -> Unit = {},
    onRetry: () -> Unit
) {
    Dialog(
        onDismissRequest = onRetry,
        properties = DialogProperties()
    ) {
        PreviewSurfaceContent(hasError, pages, onContinue, onRetry)
    }
}

/**
 * Gives the content rounded 12dp corners and tonal elevation, inset 16dp from the dialog window.
 */
@Composable
private fun PreviewSurfaceContent(
    hasError: Boolean,
    pages: List<Bitmap>,
    onContinue: () -> Unit,
    onRetry: () -> Unit
) {
    Surface(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 4.dp
    ) {
        PreviewButtonsContent(hasError, pages, onContinue, onRetry)
    }
}

/**
 * When hasError is true the pages list is never shown, even if it is not empty.
 */
@Composable
private fun PreviewButtonsContent(
    hasError: Boolean,
    pages: List<Bitmap>,
    onContinue: () -> Unit,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.previewBackground)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "تصویر فاکتور ثبت شده",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ScreenTextStyles.title
        )

        Spacer(Modifier.height(8.dp))

        // The error panel asks for 70% of the height the Column may use, which leaves room for the
        // buttons below it.
        if (hasError) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
                    .padding(12.dp)
                    .background(ColorPalette.errorBackground),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Filled.BrokenImage,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = ColorPalette.errorTint
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "دریافت فایل فاکتور با خطا مواجه شد",
                        style = ScreenTextStyles.body.copy(color = ColorPalette.errorTint)
                    )
                }
            }
        } else {
            // A weight with fill = false caps the list at the height left after the title and
            // buttons, while letting a short list take only its content height, so the buttons
            // stay in view however many pages there are.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
                PdfPageList(pages)
            }
        }

        Spacer(Modifier.height(4.dp))

        // With an error, two equal-width buttons share the row: the first calls onRetry and the
        // second calls onContinue. Without an error, only a full-width continue button appears.
        if (hasError) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                DebouncedButton(
                    modifier = Modifier.weight(1f),
                    text = "تلاش دوباره",
                    onClick = onRetry
                )

                DebouncedButton(
                    modifier = Modifier.weight(1f),
                    text = "ادامه",
                    onClick = onContinue
                )
            }
        } else {
            DebouncedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                text = "ادامه",
                onClick = onContinue
            )
        }
    }
}

/**
 * Emits one lazy item per bitmap, keyed by position. The two paddings stack to 8dp horizontally
 * and 16dp vertically around each page.
 */
private fun LazyListScope.PdfPageList(pages: List<Bitmap>) {
    items(pages.size) { index ->
        ZoomablePdfPage(
            bitmap = pages[index],
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .padding(vertical = 8.dp)
        )
    }
}

@Composable
fun ZoomablePdfPage(
    bitmap: Bitmap,
    modifier: Modifier = Modifier
) {
    // Zoom starts at 1 (no scaling) and the offset at zero. Both are remembered for this list
    // item, so they survive recomposition but are lost once the lazy list disposes the item.
    val zoomState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current

    // Inside this box, constraints report the width left after the 12dp padding, and
    // ZoomableBoxContent uses that width as the page width in pixels.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(12.dp)
    ) {
        ZoomableBoxContent(bitmap, density, zoomState, offsetState, this)
    }
}

@Composable
private fun ZoomableBoxContent(
    bitmap: Bitmap,
    density: Density,
    zoomState: MutableFloatState,
    offsetState: MutableState<Offset>,
    scope: BoxWithConstraintsScope
) {
    var zoom by zoomState
    var offset by offsetState

    val maxWidth = with(scope) { constraints.maxWidth.toFloat() }
    // The height keeps the bitmap's aspect ratio at the full available width: a 1000×1414 bitmap
    // in 900px gives 1414 × 900 / 1000 = 1272.6px.
    val imageHeightPx = (bitmap.height * maxWidth / bitmap.width)
    // This is converted to dp because the height modifier takes dp, not pixels.
    val imageHeightDp = with(density) { imageHeightPx.toDp() }

    // Runs on each gesture step with a multiplicative zoomChange and a pixel panChange, and
    // ignores rotation. Zoom is clamped to 1..5, so at zoom 4.5 a 1.5 step gives 6.75, which is
    // stored as 5.
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        zoom = (zoom * zoomChange).coerceIn(1f, 5f)
        // Pan is limited to the extra size the zoomed page gains on each side
        val maxX = ((maxWidth * zoom - maxWidth) / 2f).coerceAtLeast(0f)
        // At zoom 2 on a 900×1272.6px page, maxX is 450 and maxY is 636.3. At zoom 1 both are 0,
        // so panning has no effect.
        val maxY = ((imageHeightPx * zoom - imageHeightPx) / 2f).coerceAtLeast(0f)
        // The offset is re-clamped against the new zoom on every step, so zooming out pulls a
        // shifted page back inside the tighter limits.
        offset = Offset(
            (offset.x + panChange.x).coerceIn(-maxX, maxX),
            (offset.y + panChange.y).coerceIn(-maxY, maxY)
        )
    }

    // The graphics layer scales about the box centre by default, which is why the limits halve the
    // extra size. It also leaves the measured size unchanged, so the list does not reflow while a
    // page zooms.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeightDp)
            .transformable(transformState)
            .graphicsLayer {
                scaleX = zoom
                scaleY = zoom
                translationX = offset.x
                translationY = offset.y
            }
    ) {
        // The image fills the box, whose height already matches the bitmap's aspect ratio.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
