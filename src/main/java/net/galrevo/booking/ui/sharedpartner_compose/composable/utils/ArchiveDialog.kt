package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.galrevo.booking.R

/**
 * Asks before a shared partner is archived (the question the details fragment asks); confirming
 * runs onConfirm and closes the dialog through onDismiss.
 */
@Composable
fun ArchiveDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.archive_customer)) },
        text = { Text(stringResource(R.string.archive_customer_dialog_text)) },
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
                onDismiss()
            }) { Text(stringResource(R.string.archive)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
