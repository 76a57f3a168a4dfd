package net.galrevo.booking.compose.components.attachment.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Icon content of the retry button shown for a failed upload.
internal val retryIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = "Retry", modifier = Modifier.size(28.dp), tint = Color.White)
}

// Icon content of the remove button.
internal val removeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Delete, contentDescription = "Remove", tint = Color.Red)
}

// Icon content of the remove button shown next to the retry button.
internal val failedRemoveIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Delete, contentDescription = "Remove", tint = Color.Red)
}
