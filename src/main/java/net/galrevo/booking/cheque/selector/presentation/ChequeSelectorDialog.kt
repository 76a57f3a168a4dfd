package net.galrevo.booking.cheque.selector.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Asks whether to register a new cheque (onSelect) or spend one already received (onSpendCheque);
 * either choice closes the dialog.
 */
@Composable
fun ChequeSelectorDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onSelect: () -> Unit = {},
    onSpendCheque: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = "لغو") }
        },
        text = {
            Column {
                TextButton(onClick = { onSelect(); onDismiss() }) { Text(text = "ثبت چک جدید") }
                TextButton(onClick = { onSpendCheque(); onDismiss() }) { Text(text = "خرج چک") }
            }
        }
    )
}
