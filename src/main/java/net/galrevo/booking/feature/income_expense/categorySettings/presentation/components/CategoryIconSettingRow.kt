/*
 * Draws one settings row for a category's icon: a header with a label and, when editable, an edit
 * hint, then the icon image, then an inset divider. The whole column is the tap target, and it
 * passes taps to onClick only while editable is true. The caller supplies the icon resource and
 * decides what a tap does. Its layout matches CategorySettingRow, with the icon in place of that
 * row's value caption.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

/**
 * iconRes is a drawable resource id or null, and label falls back to a fixed string when the
 * caller gives none.
 */
@Composable
fun CategoryIconSettingRow(
    label: String = "آیکون",
    iconRes: Int?,
    onClick: () -> Unit,
    editable: Boolean = true,
) {
    // The modifier order matters: clickable comes first, so the tap area covers the padding too,
    // and background comes before padding, so the white fill spans the full width. clickable's
    // first argument is the enabled flag, so a row that is not editable ignores taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(editable, null) { onClick() }
            .background(Color.White)
            .padding(start = 32.dp, end = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill set to true gives the label all the width the hint leaves, so a
            // long label is cut to one line with an ellipsis instead of pushing the hint off the
            // row.
            Text(
                modifier = Modifier.weight(1f, true),
                text = label,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.title.copy(color = ColorPalette.textPrimary)
            )
            // The hint is only a visual cue; the column's clickable handles the tap, not this
            // text.
            if (editable) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "ویرایش",
                    style = TextStyles.action.copy(color = ColorPalette.accent),
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // When iconRes is null, nothing is drawn here and only the 4dp top padding remains.
            // Unspecified tint keeps the drawable's own colours, and a null contentDescription
            // marks the icon as decorative.
            iconRes?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        // This start padding adds to the column's 32dp, so the divider begins 48dp in from the
        // start edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}
