/*
 * Renders an attached image for a live bill as a titled row, a thumbnail once the image has
 * loaded, and a full-screen zoomable preview on tap. AttachmentSection reads the view model's
 * imageCache flow and calls preloadImage again whenever that cache changes. It keeps the delivered
 * value only if its key matches the current URL. That value feeds a Coil ImageRequest, and the
 * painter's state picks between a spinner, nothing or the thumbnail. Tapping the thumbnail sets
 * local state that shows ImagePreviewDialog with the same loaded painter, and dismissing the
 * dialog clears that state.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ZoomableImage
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import unnamed.StatusColors

@Suppress("AssignedValueIsNeverRead")
@Composable
fun AttachmentSection(
    imageUrl: String?,
    model: LiveBillViewModel,
    modifier: Modifier = Modifier
) {
    val imageCache by model.imageCache.collectAsState()
    // Holds what preloadImage delivers for imageUrl and stays null until then, so nothing below
    // the title renders before the first matching callback.
    var resolvedUrl by remember { mutableStateOf<String?>(null) }
    if (!imageUrl.isNullOrBlank()) {
        // Keyed on imageCache, so the preload call is relaunched each time the cache flow emits a
        // new value, not only once.
        LaunchedEffect(imageCache) {
            // The callback reports a key, and only a key equal to the current imageUrl updates
            // resolvedUrl.
            model.preloadImage(imageUrl) { key, bytes ->
                if (key == imageUrl) resolvedUrl = bytes
            }
        }
    }
    var showPreviewDialog by remember { mutableStateOf(false) }

    // A null or blank URL draws nothing at all, not even the title.
    if (imageUrl.isNullOrBlank())
        return
    TitleByIcon(
        modifier,
        "تصویر ضمیمه",
        R.drawable.ic_photo_camera
    )

    resolvedUrl?.let { bytes ->
        val context = LocalContext.current
        // Cached under the original URL so the image is reused across recompositions.
        val request = ImageRequest.Builder(context)
            .data(bytes)
            .allowHardware(false)
            .crossfade(300)
            .diskCacheKey(imageUrl)
            .memoryCacheKey(imageUrl)
            .build()
        val painter = rememberAsyncImagePainter(
            model = request
        )
        // Collected as Compose state so the when below recomposes as Coil moves from Loading to
        // Success or Error.
        val painterState by painter.state.collectAsState()
        // Error renders nothing, so a failed load leaves only the title visible.
        when (painterState) {
            is AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(30.dp)
                        .then(modifier)
                )
            }

            is AsyncImagePainter.State.Error -> {
            }

            is AsyncImagePainter.State.Success -> {
                // The caller's modifier comes after the fixed padding and size and before the
                // border and click handler, so the border and the tap target always wrap it. The
                // !! relies on Success carrying a painter: painterState is a delegated property,
                // so this branch does not smart-cast it.
                Image(
                    painter = painterState.painter!!,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 48.dp)
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .then(modifier)
                        .border(BorderStroke(0.5.dp, StatusColors.DarkGrey))
                        .clickable { showPreviewDialog = true },
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Full-screen preview of the loaded image
        val loadedPainter = painterState.painter
        // The dialog needs both the tap flag and a loaded painter, so it cannot open before the
        // load succeeds.
        if (showPreviewDialog && loadedPainter != null) {
            ImagePreviewDialog(
                painter = loadedPainter,
                onDismiss = { showPreviewDialog = false }
            )
        }
    }
}

@Composable
fun ImagePreviewDialog(
    painter: androidx.compose.ui.graphics.painter.Painter,
    onDismiss: () -> Unit
) {
    // Turning off the platform default width lets the Box fill the whole screen instead of a
    // narrower centered window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        val interaction = remember { MutableInteractionSource() }
        // A tap on the dimmed backdrop dismisses the preview without a ripple, because indication
        // is null.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.92f))
                .clickable(
                    indication = null,
                    interactionSource = interaction,
                    onClick = { onDismiss() }
                )
        ) {
            ZoomableImage(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(20.dp),
                painter
            )
            // Declared after the image so it draws on top, and statusBarsPadding keeps it clear of
            // the status bar.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(12.dp)
                    .align(Alignment.TopEnd)
                    .size(40.dp)
                    .background(Color.Black.copy(alpha = 0.45f), CircleShape),
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        tint = Color.White,
                        contentDescription = "Close"
                    )
                }
            )
        }
    }
}
