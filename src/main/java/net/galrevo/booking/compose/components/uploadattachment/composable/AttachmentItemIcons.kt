/*
 * Draws three parameterless, stateless Material icons: a red delete icon in two identical copies,
 * and a white refresh icon. Each sets a content description ("Remove" or "Retry") for screen
 * readers, and callers place them inside their own buttons or layouts.
 */
package net.galrevo.booking.compose.components.uploadattachment.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun deleteIconContent() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "Remove",
        tint = Color.Red
    )
}

@Composable
fun retryIconContent() {
    // Unlike the delete icons, this one fixes its size at 28 dp instead of using the Icon default.
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Retry",
        modifier = Modifier.size(28.dp),
        tint = Color.White
    )
}

/**
 * Renders the same as deleteIconContent, so a change to one must be copied to keep them alike.
 */
@Composable
fun deleteIconAltContent() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "Remove",
        tint = Color.Red
    )
}
