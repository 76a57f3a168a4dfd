package net.galrevo.booking.compose.components.announcement_dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import net.galrevo.booking.R
import unnamed.DialogState

/**
 * Shows the announcements one at a time, in list order. Closing one reports its id to onSeen and
 * brings the next; its button, when it has a link, also opens the link through onOpenLink.
 */
@Composable
fun AnnouncementDialogQueue(
    announcements: List<DialogState>,
    onSeen: (String) -> Unit,
    onOpenLink: (String) -> Unit,
) {
    var index by remember(announcements) { mutableIntStateOf(0) }
    val announcement = announcements.getOrNull(index) ?: return
    val close: () -> Unit = {
        onSeen(announcement.id)
        index++
    }
    AlertDialog(
        onDismissRequest = close,
        title = { Text(announcement.title) },
        text = {
            Column {
                announcement.imageUrl?.let { AsyncImage(it, null, Modifier.fillMaxWidth()) }
                Text(announcement.description)
            }
        },
        confirmButton = {
            val link = announcement.link
            TextButton({
                close()
                if (link != null) onOpenLink(link)
            }) { Text(announcement.buttonText ?: stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(close) { Text(stringResource(R.string.close)) } },
    )
}
