package net.galrevo.booking.compose.components.uploadattachment.composable

import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.uploadattachment.utils.rememberAttachmentPicker
import net.galrevo.booking.compose.components.utils.dashedBorder
import unnamed.AttachmentData
import unnamed.roundedCorners

/**
 * Section akara ka file/image attachment upload.
 *
 * @param attachments  List of [AttachmentData] items.
 * @param maxCount   Maximum number of attachments allowed. Defaults to 3.
 * @param onFilesPicked Callback when a new set of files is picked.
 * @param onRemoveItem Called with the index of the item to remove
 * @param onRetryClick Retry kareka upload
 */
@Composable
fun AddAttachmentSection(
    modifier: Modifier = Modifier,
    attachments: List<AttachmentData>,
    maxCount: Int = 3,
    onFilesPicked: (List<AttachmentData>) -> Unit,
    onRemoveItem: (index: Int) -> Unit,
    onRetryClick: (index: Int) -> Unit,
) {
    //cal attachments with the valid uri
    val countWithoutAddButton = attachments.count { it.uri != Uri.EMPTY }
    // Never below 1, so the picker always gets a positive limit even when the list is full; e.g.
    // maxCount 3 with 3 valid uris gives 0, raised to 1.
    val remaining = (maxCount - countWithoutAddButton).coerceAtLeast(1)

    // Picked files are reported as a new list only, so the caller merges them into attachments.
    val openPicker = rememberAttachmentPicker(maxCount = remaining) { pairs ->
        val newItems = pairs.map { (uri, file) ->
            // new items start in the loading state
            AttachmentData(uri = uri, fileData = file, isLoading = true)
        }
        onFilesPicked(newItems)
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxWidth()
            .height(146.dp)
            .roundedCorners(12.dp)
            .padding(12.dp)
            .background(Color(0xFFFAFAFA))
            .dashedBorder(color = Color(0xFFC6C0C0), width = 2.dp, cornerRadius = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        // Keys must be unique within the grid, so the position is joined to a fallback that runs
        // from file name to file path to the uri string; two items sharing one key clash.
        itemsIndexed(attachments, key = { index, item ->
            "$index:" + (item.fileName ?: item.fileData?.absolutePath ?: item.uri.toString())
        }) { index, item ->
            val isFirstInRow = index % 3 == 0
            // The modulo must match GridCells.Fixed(3); e.g. index 5 is the last in its row and
            // gets end padding.
            val isLastInRow  = index % 3 == 2
            val rowPaddingModifier = Modifier.padding(
                start = if (isFirstInRow) 12.dp else 0.dp,
                end   = if (isLastInRow)  12.dp else 0.dp
            )
            // onRemove and onRetry pass the item's current position, not its key.
            AttachmentItem(
                modifier = rowPaddingModifier
                    .animateItem(
                        fadeInSpec = tween(300),
                        fadeOutSpec = tween(300)

                    ),
                uri = item.uri,
                isLoading = item.isLoading,
                isUploaded = item.isSuccess,
                onClick = { openPicker() },
                onRemove = { onRemoveItem(index) },
                onRetry = { onRetryClick(index) }
            )
        }
    }
}
