/*
 * Draws one settings row with a label, an optional edit hint and a value caption, and ends with an
 * inset divider. The editable flag does two things: it turns the row's click handling on or off,
 * and it decides whether the hint is shown. The header and divider match CategoryIconSettingRow,
 * with a text value where that row shows an icon.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun CategorySettingRow(
    label: String,
    value: String,
    onClick: () -> Unit,
    editable: Boolean = true,
) {
    // Putting clickable before background and padding makes the whole padded row the tap target.
    // Passing editable as clickable's enabled argument means onClick never fires for a read-only
    // row.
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
            // The filling weight lets the label take the space the hint leaves, and it is kept to
            // one ellipsized line.
            Text(
                modifier = Modifier.weight(1f, true),
                text = label,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.title.copy(color = ColorPalette.textPrimary)
            )
            if (editable) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "ویرایش",
                    style = TextStyles.action.copy(color = ColorPalette.accent),
                )
            }
        }
        // The value may wrap to two lines before it is ellipsized, so the row's height can vary
        // with the text length.
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = value,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.caption.copy(color = ColorPalette.textSecondary)
        )
        // The divider is inset 16dp beyond the content, 48dp from the start edge in total, with a
        // 12dp gap above it.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}
