package net.galrevo.booking.compose.components.uploadattachment.utils

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks whether the image comes from the camera or the gallery; either choice closes the dialog. */
@Composable
fun PhotoSourcePickerDialog(
    onDismiss: () -> Unit,
    onCameraSelected: () -> Unit,
    onGallerySelected: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss(); onCameraSelected() }) { Text(text = "دوربین") }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss(); onGallerySelected() }) { Text(text = "گالری") }
        },
        title = { Text(text = "انتخاب تصویر") }
    )
}
