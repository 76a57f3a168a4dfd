package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.attachment.composable.AddAttachmentSection
import net.galrevo.booking.compose.components.uploadattachment.composable.AddAttachmentSection as UploadAddAttachmentSection
import unnamed.AttachmentData
import unnamed.TitleTextColor as titleTextColor
import unnamed.TitleTextStyle as titleTextStyle

/**
 * Header plus the attachment picker; list may be null, and all three callbacks are passed on to
 * AddAttachmentSection with their arguments unchanged.
 */
@Composable
fun AttachmentSection(
    modifier: Modifier = Modifier,
    list: List<String>?,
    enabled: Boolean,
    onAddClick: () -> Unit,
    onStateChange: (Boolean, Boolean) -> Unit,
    onFilesChanged: (List<String>) -> Unit,
    count: Int
) {
    // Padding comes before background, so the 12dp outer margin stays unpainted and the white
    // rounded card starts inside it.
    Column(
        modifier = modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ضمیمه تصویر",
                style = titleTextStyle.copy(color = titleTextColor, textAlign = TextAlign.Start)
            )
            // Shows count over the list size, and a null list reads as 0; for example, count 2
            // with five entries gives "(2 / 5)".
            Text(
                text = "($count / ${list?.size ?: "0"})",
                style = titleTextStyle.copy(color = titleTextColor, textAlign = TextAlign.Start)
            )

        }
        // The callbacks keep their argument order, so isFullyUploaded and isAnyInProgress reach
        // onStateChange exactly as AddAttachmentSection reports them.
        AddAttachmentSection(
            list = list,
            enabled = enabled,
            onAddClick = { onAddClick.invoke() },
            onStateChange = { isFullyUploaded, isAnyInProgress ->
                onStateChange.invoke(
                    isFullyUploaded,
                    isAnyInProgress
                )
            },
            onFilesChanged = { files -> onFilesChanged.invoke(files) }
        )
    }
}

/**
 * Same card layout as AttachmentSection, but built on the upload component, which takes
 * AttachmentData items, reports picked files as new items and removes or retries by index.
 */
@Composable
fun AttachmentSection2(
    modifier: Modifier = Modifier,
    attachments: List<AttachmentData>,
    maxCount: Int,
    onFilesPicked: (List<AttachmentData>) -> Unit,
    onRemoveItem: (Int) -> Unit,
    onRetryClick: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ضمیمه تصویر",
                style = titleTextStyle.copy(color = titleTextColor, textAlign = TextAlign.Start)
            )
            // only attachments that already have a file name are counted
            Text(
                text = "($maxCount / ${attachments.filter { !it.fileName.isNullOrEmpty() }.size})",
                style = titleTextStyle.copy(color = titleTextColor, textAlign = TextAlign.Start)
            )

        }
        // Aliased import, because both attachment components share the name AddAttachmentSection.
        UploadAddAttachmentSection(
            attachments = attachments,
            maxCount = maxCount,
            onFilesPicked = onFilesPicked,
            onRemoveItem = onRemoveItem,
            onRetryClick = onRetryClick
        )
    }
}
