/*
 * Renders one attachment slot that switches, with a vertical slide-and-fade, between an empty
 * dashed "add" tile and a cropped preview of the chosen image. The caller owns the upload state
 * and passes it in through uri, isLoading and isUploaded, and the slot only reports taps back
 * through onClick, onRemove and onRetry. Tapping the preview opens a full-size dialog whose open
 * flag is kept locally. The overlay on the preview shows a spinner while loading, otherwise a
 * remove button once uploaded, or else a grey scrim with retry and remove buttons.
 */
package net.galrevo.booking.compose.components.uploadattachment.composable

import android.net.Uri

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade

import net.galrevo.booking.compose.components.utils.dashedBorder
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.ImagePreviewDialog

import unnamed.TicketColors

/**
 * Uri.EMPTY marks an empty slot. When both flags are set, isLoading takes priority over
 * isUploaded.
 */
@Composable
fun AttachmentItem(
    modifier: Modifier = Modifier,
    uri: Uri,
    isLoading: Boolean,
    isUploaded: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    onRetry: () -> Unit
) {
    // The flag sits outside AnimatedContent, so both branches share it. It is not reset when uri
    // changes.
    val isImagePreviewShown = remember { mutableStateOf(false) }

    // The target is only whether uri is empty, so replacing one image with another does not
    // animate. Padding and the fixed 120x95 dp size come before the caller's modifier, so that
    // modifier acts inside this fixed box.
    AnimatedContent(
        targetState = uri == Uri.EMPTY,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .size(120.dp, 95.dp)
            .then(modifier),
        transitionSpec = {
            if (targetState) {
                // When clearing to empty, the add tile enters from half its height above while the
                // preview leaves downward by half its height, both over 300 ms.
                slideInVertically(tween(300)) { -it / 2 } + fadeIn(tween(300)) togetherWith
                        slideOutVertically(tween(300)) { it / 2 } + fadeOut(tween(300))
            } else {
                // The reverse of the case above: the preview rises in from below while the add
                // tile slides up and out.
                slideInVertically(tween(300)) { it / 2 } + fadeIn(tween(300)) togetherWith
                        slideOutVertically(tween(300)) { -it / 2 } + fadeOut(tween(300))
            }
        },
        label = "AttachmentAnimation"
    ) { isEmpty ->
        if (isEmpty) {
            // Clipping before the background rounds the fill, and clickable comes last so the
            // whole tile, border included, is the tap target.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(TicketColors.LinenWhite)
                    .dashedBorder(
                        color = TicketColors.BlueGem,
                        width = 2.dp,
                        dashLength = 12f
                    )
                    .clickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                // A 32 dp circle holds a 28 dp icon, which leaves a 2 dp margin on each side.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(TicketColors.AddIconBackground)
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add Attachment",
                        modifier = Modifier
                            .size(28.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }
        } else {
            Box(
                modifier = Modifier.clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // With memory and disk caching off, each new load re-reads the content at uri
                // instead of using a cached copy. allowHardware(false) requests a software-backed
                // bitmap.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(uri)
                        .allowHardware(false)
                        .crossfade(100)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .build()
                )
                // The 2 dp blur marks a not-yet-uploaded image. Modifier.blur has a visible effect
                // only on Android 12 and later.
                Image(
                    painter = painter,
                    contentDescription = "Attachment Preview",
                    modifier = Modifier.fillMaxSize()
                        .blur(radius = if (isUploaded) 0.dp else 2.dp)
                        .clickable { isImagePreviewShown.value = true },
                    contentScale = ContentScale.Crop
                )
                // The dialog reuses the same painter, so opening it starts no second image load.
                if (isImagePreviewShown.value) {
                    ImagePreviewDialog(
                        painter = painter,
                        onDismiss = { isImagePreviewShown.value = false }
                    )
                }
                // The spinner is drawn over the image, which stays blurred if isUploaded is false.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(24.dp))
                } else if (isUploaded) {
                    IconButton(
                        onClick = { onRemove() },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Remove Attachment",
                            modifier = Modifier.size(24.dp),
                            tint = Color.White
                        )
                    }
                } else if (!uri.equals(Uri.EMPTY)) {
                    // This branch is reached when the image is neither loading nor uploaded. The
                    // uri check matters while the old preview animates out after uri is cleared,
                    // and it hides the retry controls during that exit.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Gray.copy(alpha = 0.5f))
                    )
                    // The retry button is centered over the scrim and only calls back. Upload
                    // state changes must come back in through the parameters.
                    IconButton(
                        onClick = { onRetry() },
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = "Remove Attachment",
                            modifier = Modifier.size(24.dp),
                            tint = Color.White
                        )
                    }
                    // The remove button sits in the same top-end position as in the uploaded
                    // state, so removal looks the same before and after an upload.
                    IconButton(
                        onClick = onRemove,
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Remove Attachment",
                            modifier = Modifier.size(24.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}
