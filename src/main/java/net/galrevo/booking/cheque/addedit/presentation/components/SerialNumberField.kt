package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.AmountFieldEvent
import unnamed.ScreenTextStyles

/** The cheque's serial number; it is optional and has no error of its own. */
@Composable
fun SerialNumberField(
    value: String?,
    onValueChange: (String) -> Unit,
    onEvent: (AmountFieldEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("سریال چک", maxLines = 1, style = ScreenTextStyles.fieldLabel)
        DashedDigitTextField(
            modifier = Modifier.weight(1f, false),
            value = value ?: "",
            onValueChange = onValueChange,
        )
    }
}
