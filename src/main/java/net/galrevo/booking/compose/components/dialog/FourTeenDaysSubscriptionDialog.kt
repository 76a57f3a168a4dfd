package net.galrevo.booking.compose.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.galrevo.booking.R

/**
 * Tells a new user about the 14 days of subscription they were given. Its button, a back press or
 * a tap outside calls onDismiss.
 */
@Composable
fun FourTeenDaysSubscriptionDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.title_14_days_gift)) },
        text = { Text(stringResource(R.string.message_14_days_gift_placeholder)) },
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.understood)) } },
    )
}
