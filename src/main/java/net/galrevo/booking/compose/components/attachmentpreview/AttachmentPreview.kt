/*
 * Shows attachment photos as a fixed-height, three-column grid of thumbnails. Each thumbnail shows
 * a spinner, a broken-image icon or the cropped image, depending on the photo's state. Each tile
 * keeps its own flag for a full-size preview dialog, and only a tile that has a file can be tapped
 * to open it. The thumbnail and the dialog are given the same painter instance.
 */
package net.galrevo.booking.compose.components.attachmentpreview

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import net.galrevo.booking.compose.components.utils.dashedBorder
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.ImagePreviewDialog
import unnamed.ChequePhoto
import unnamed.StatusColors
import unnamed.roundedCorners

@Composable
private fun AttachmentPreviewComposable(
    modifier: Modifier = Modifier,
    photo: ChequePhoto,
    onClick: () -> Unit = {},
) {
    // One shape is shared by the clip, the border and the image clip, so all corners line up.
    val shape = RoundedCornerShape(8.dp)
    // The flag is remembered per tile, and the grid keys tiles by id, so the flag stays with its
    // photo when the list changes.
    var showPreview by remember { mutableStateOf(false) }
    // The painter is created even when the file is null, because it is used only in the branches
    // that check the file.
    val painter: AsyncImagePainter = rememberAsyncImagePainter(model = photo.file)
    // The caller's modifier is applied after the fixed 120x95 size and the clip. Caller padding
    // therefore shrinks the content inside the tile: a first-in-row tile with 12dp start padding
    // leaves 108dp of width.
    Box(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .size(width = 120.dp, height = 95.dp)
            .clip(shape)
            .then(modifier)
            .then(
                if (photo.file != null) {
                    // Only a tile with a file gets the outline and the tap handler; any other tile
                    // is inert.
                    Modifier
                        .border(1.dp, StatusColors.border, shape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // The local flag is set before the caller's callback runs, and the
                            // default callback does nothing.
                            showPreview = true
                            onClick()
                        }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Branch order sets priority: loading beats error, and error beats file. A photo that is
        // loading and already has a file still shows the spinner. If no branch holds, the box
        // stays empty.
        when {
            photo.isLoading ->
                CircularProgressIndicator(
                    modifier =
                    Modifier
                        .size(32.dp),
                    strokeWidth = 2.dp,
                    color = StatusColors.progress,
                )
            photo.error != null ->
                Icon(
                    imageVector = Icons.Filled.BrokenImage,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = StatusColors.brokenImageTint,
                )
            photo.file != null ->
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(shape),
                    contentScale = ContentScale.Crop,
                )
        }
    }
    // The dialog also needs the file to be present. If the file becomes null while the flag is
    // true, the dialog hides but the flag is not reset.
    if (showPreview && photo.file != null) {
        ImagePreviewDialog(
            painter = painter,
            onDismiss = { showPreview = false },
        )
    }
}

@Composable
fun AttachmentsPreview(
    modifier: Modifier = Modifier,
    list: List<ChequePhoto>,
) {
    // Inside 12dp padding the grid has 126dp of height. One 119dp row of tiles (95dp plus 24dp
    // vertical padding) fits, and any further rows scroll.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), // 3 items per row
        modifier =
        modifier
            .fillMaxWidth()
            .height(150.dp)
            .roundedCorners(12f)
            .padding(12.dp)
            .background(Color(0xFFFAFAFA))
            .dashedBorder(
                color = Color(0xFFC6C0C0),
                width = 2.dp,
                cornerRadius = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Stable id keys let animateItem track each tile across list changes.
        itemsIndexed(
            items = list,
            key = { index, item -> item.id }, // `id` must be unique
        ) { index, item ->

            val isFirstInRow = index % 3 == 0
            // The modulo must match the three fixed columns. For example, index 4 is a middle tile
            // and index 5 gets end padding.
            val isLastInRow = index % 3 == 2

            AttachmentPreviewComposable(
                modifier =
                Modifier
                    .padding(
                        start = if (isFirstInRow) 12.dp else 0.dp,
                        end = if (isLastInRow) 12.dp else 0.dp,
                    ).animateItem(
                        fadeInSpec = tween(300),
                        fadeOutSpec = tween(300),
                    ),
                photo = item,
            )
        }
    }
}
