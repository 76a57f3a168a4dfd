/*
 * Shows one full-width submit button whose label depends on whether the form is in Create mode.
 * Both branches call the same onSubmit, so only the text differs.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.DebouncedButton
import unnamed.SubmitButtonMode as FormMode

@Composable
fun ChequeSubmitButtonsRow(
    modifier: Modifier = Modifier,
    mode: FormMode,
    onSubmit: () -> Unit
) {
    // The caller's modifier is chained after fillMaxWidth and the transparent background, so it
    // adds to them and does not replace them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any mode other than Create falls to the else branch's label, and weight(1f) on the only
        // child makes it fill the row.
        if (mode == FormMode.Create) {
            DebouncedButton(
                modifier = Modifier.weight(1f),
                text = "ثبت چک",
                onClick = onSubmit,
            )
        } else {
            DebouncedButton(
                modifier = Modifier.weight(1f),
                text = "ذخیره تغییرات",
                onClick = onSubmit
            )
        }
    }
}
