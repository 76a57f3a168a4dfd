/*
 * Shows a full-width settings row with a text label and a switch, followed by a thin divider. The
 * component keeps no checked state of its own: each tap on the row calls onCheckedChange with the
 * opposite of checked, and the parent must pass the new value back in for the switch to move.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

@Composable
fun ListItemToggleButton(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the clickable row keeps the same interaction source across recompositions,
    // which lets the ripple follow one press from start to end.
    val interactionSource = remember { MutableInteractionSource() }
    // fillMaxWidth is applied before the caller's modifier, so the caller can add padding or size
    // limits on top, but the column always first claims the full width it is given.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        // The whole row is the tap target. A tap sends the negated value, so when checked is false
        // the callback receives true. If the parent ignores the callback, the switch stays as it
        // was.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onCheckedChange(!checked) }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween puts the label at the start and the switch at the end, whatever the
            // label's length.
            Text(
                text = label,
                style = ScreenTextStyles.label.copy(color = ColorPalette.textPrimary)
            )
            // The whole row handles clicks, so the switch itself only displays the state
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.scale(0.90f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorPalette.primary,
                    checkedTrackColor = ColorPalette.primary,
                    uncheckedThumbColor = ColorPalette.surface,
                    uncheckedTrackColor = ColorPalette.onSurface,
                    disabledCheckedThumbColor = ColorPalette.surface,
                    disabledUncheckedThumbColor = ColorPalette.divider
                )
            )
        }
        // The divider sits below the row inside the same column, so padding on the row never
        // shifts it.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = ColorPalette.divider
        )
    }
}
