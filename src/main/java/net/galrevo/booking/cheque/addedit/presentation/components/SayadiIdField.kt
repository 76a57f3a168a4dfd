package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import unnamed.AmountFieldEvent
import unnamed.ChequeField
import unnamed.DigitFieldConfigs
import unnamed.ScreenTextStyles

/** The sixteen-digit sayadi id; every edit also clears the field's error. */
@Composable
fun SayadiIdField(
    value: String?,
    onValueChange: (String) -> Unit,
    error: String?,
    onEvent: (AmountFieldEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("شناسه صیادی", maxLines = 1, style = ScreenTextStyles.fieldLabel)
            DashedDigitTextField(
                modifier = Modifier.weight(1f, false),
                value = value ?: "",
                config = DigitFieldConfigs.Default,
                isError = error != null,
            ) {
                onValueChange(it)
                onEvent(AmountFieldEvent(ChequeField.SAYADI_NUMBER))
            }
        }
        AnimatedVisibility(
            error != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Text(
                error ?: "",
                modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ScreenTextStyles.errorText.copy(color = Color.Red)
            )
        }
    }
}
