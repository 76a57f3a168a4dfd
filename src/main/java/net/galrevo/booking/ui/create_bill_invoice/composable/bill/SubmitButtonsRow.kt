/*
 * Lays out a full-width bottom row of debounced submit buttons, and mode decides which buttons
 * appear. In Create mode there is a filled primary button with createText, optionally followed by
 * an outlined secondary button. In any other mode there is a single filled button with a fixed
 * save label. Each button gets weight 1f, so the visible buttons split the row width evenly after
 * the 8.dp gaps.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import unnamed.StatusColors
import unnamed.SubmitButtonMode

/**
 * onSubmit backs the primary button in every mode. onSecondaryClick and secondaryModifier only
 * take effect when mode is Create and showSecondary is true.
 */
@Composable
fun SubmitButtonsRow(
    modifier: Modifier = Modifier,
    secondaryModifier: Modifier = Modifier,
    createText: String = "ثبت",
    secondaryText: String = "ثبت و جدید",
    mode: SubmitButtonMode,
    onSubmit: () -> Unit,
    showSecondary: Boolean = true,
    onSecondaryClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(StatusColors.background)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (mode == SubmitButtonMode.Create) {
            DebouncedButton(
                modifier = Modifier.weight(1f),
                text = createText,
                onClick = onSubmit
            )

            if (showSecondary) {
                // secondaryModifier is chained after weight(1f), so callers can add to the
                // secondary button while it still shares the row evenly with the primary one.
                DebouncedOutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .then(secondaryModifier),
                    text = secondaryText,
                    onClick = { onSecondaryClick() }
                )
            }
        } else {
            // createText, secondaryText and showSecondary are ignored on this path, so this single
            // button takes the whole row width.
            DebouncedButton(
                modifier = Modifier.weight(1f),
                text = "ذخیره تغییرات",
                onClick = onSubmit
            )
        }
    }
}
