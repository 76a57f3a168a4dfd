/*
 * Builds the white action bar at the bottom of the sheet, with an optional outlined edit button
 * and a filled send button. Each button forwards its click unchanged to the caller's lambda. Both
 * buttons use weight(1f), so they split the row evenly when both are shown.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.BTN_HEIGHT
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton

import unnamed.StatusColors

@Composable
fun IncomeExpenseBottomActions(onEdit: () -> Unit, onSend: () -> Unit, hideEdit: Boolean) {
    // The background is applied before the 18 dp padding, so the padding area is also white.
    // spacedBy(12.dp) only adds a gap when both buttons are present.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(18.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // When hideEdit is true, the edit button is not composed at all. The send button, weighted
        // alone, then spans the whole padded width.
        if (!hideEdit){
            // Text and icon both use the accent color, which sets this button apart from the
            // filled send button.
            DebouncedOutlinedButton(
                modifier = Modifier
                    .weight(1f)
                    .height(BTN_HEIGHT),
                text = "ویرایش",
                icon = R.drawable.ic_edit,
                textColor = StatusColors.accent,
                iconColor = StatusColors.accent,
                horizontalArrangement = Arrangement.Start,
                onClick = onEdit
            )
        }
        // The send button shares BTN_HEIGHT and weight with the edit button, so the two line up at
        // the same size.
        DebouncedButton(
            modifier = Modifier
                .weight(1f)
                .height(BTN_HEIGHT),
            text = "ارسال",
            icon = R.drawable.ic_share_white,
            horizontalArrangement = Arrangement.End,
            onClick = onSend
        )
    }
}
