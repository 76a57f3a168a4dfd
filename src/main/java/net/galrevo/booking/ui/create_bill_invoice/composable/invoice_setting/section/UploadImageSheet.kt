/*
 * Shows a modal bottom sheet where the user picks one image through the shared attachment section,
 * which starts from the caller's current image URL. Each name the section reports is held in local
 * state, and the confirm button passes it to onConfirm. The cancel button, a tap on the scrim and
 * the back gesture all go to onDismiss. The sheet never closes itself; the caller controls whether
 * it stays in composition.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.attachment.composable.AddAttachmentSection
import unnamed.AttachmentType
import unnamed.ContentTextStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UploadImageSheet(
    modifier: Modifier = Modifier,
    title: String = "آپلود تصویر",
    imageUrl: String?,
    attachmentType: AttachmentType = AttachmentType.LogoAttachment,
    onDismiss: () -> Unit,
    onConfirm: (newFileUrl: String?) -> Unit
) {
    // With skipPartiallyExpanded false, the sheet may open only partly expanded before it reaches
    // full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Starts as null and ignores imageUrl, so confirming before the section reports a name calls
    // onConfirm(null) even when an image was shown. The remembered value lasts across
    // recompositions but is lost when the sheet leaves composition.
    val selectedAttachment =remember { mutableStateOf<String?>(null) }
    // With gestures off and no drag handle, the sheet cannot be dragged shut. It closes only
    // through onDismissRequest or the cancel button.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF7F9FC),
        scrimColor = BottomSheetDefaults.ScrimColor.copy(alpha = (0.4f)),
        dragHandle = null
    ) {

        // TextAlign.End with fillMaxWidth puts the title against the end edge of the full sheet
        // width.
        Text(
            title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = ContentTextStyle.copy(color = Color.Black, textAlign = TextAlign.End)
        )

        // Only the attachment section is forced right-to-left. The title and buttons keep the
        // inherited direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // With one attachment at most, firstOrNull takes the single item. An emptied list
            // gives null. Clearing and upload status do nothing, so selection is tracked through
            // the uploaded names alone.
            AddAttachmentSection(
                attachmentList = if (imageUrl != null) mutableListOf(imageUrl) else emptyList(),
                maxAttachmentCount = 1,
                attachmentType = attachmentType,
                onAttachmentsCleared = {},
                attachmentUploadingStatus = { _, _ -> },
                getUploadedAttachmentName = { newList ->
                    selectedAttachment.value  = newList.firstOrNull()
                }
            )
        }

        // ---- CTA row (outlined "انصراف" | filled "تایید")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF7F9FC))
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Each button has weight 1f, so the two split the row width equally after the 12dp
            // gap. Cancel calls the same onDismiss as onDismissRequest.
            DebouncedOutlinedButton(
                modifier = Modifier.weight(1f),
                text = "انصراف", onClick = {
                    onDismiss.invoke()
                }
            )

            // Confirm only reports the selection and does not dismiss the sheet; hiding it is left
            // to the caller.
            DebouncedButton(
                modifier =  Modifier.weight(1f),
                text = "تایید", onClick = {
                    onConfirm(selectedAttachment.value)
                }
            )
        }
    }
}
