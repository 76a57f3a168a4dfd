/*
 * Draws the top bar of a bottom sheet as a single row with three parts: a title that takes all
 * remaining width, then a confirm action made of a check icon and a label, then a dismiss label.
 * The header keeps no state of its own; taps are only reported through onConfirm and onDismiss.
 * Only the top corners of the background are rounded. Both button labels have fixed default
 * strings that callers can replace.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R

import unnamed.ColorPalette
import unnamed.ScreenTextStyles

/**
 * The default labels are literal strings rather than string resources, so they are shown as
 * written unless the caller passes other text.
 */
@Composable
fun IncomeExpenseBottomSheetHeader(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String = "تأیید",
    dismissText: String = "انصراف"
) {
    // The background is applied before the padding, so the surface colour and the rounded top
    // corners cover the whole padded area, and the 20dp and 16dp of space sit inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.surface,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp
                )
            )
            .padding(
                horizontal = 20.dp,
                vertical = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title
        Text(
            text = title,
            style = ScreenTextStyles.headerTitle.copy(color = ColorPalette.titleText),
            modifier = Modifier.weight(1f)
        )

        // Confirm button with icon
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { onConfirm() }
                .wrapContentWidth()
        ) {
            // The whole inner Row is clickable, so tapping either the icon or the label calls
            // onConfirm. The icon has no content description, so only the label next to it names
            // the action.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_primary_500),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.iconTint
            )
            // This padding sits inside the clickable Row and enlarges the confirm tap area. The
            // dismiss label applies clickable before its padding, so its 12dp and 6dp padding is
            // also tappable.
            Text(
                text = confirmText,
                style = ScreenTextStyles.buttonLabel.copy(color = ColorPalette.linkText),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp)
            )
        }

        // Dismiss button text
        Text(
            text = dismissText,
            style = ScreenTextStyles.buttonLabel.copy(color = ColorPalette.actionText),
            modifier = Modifier
                .clickable { onDismiss() }
                .padding(
                    horizontal = 12.dp,
                    vertical = 6.dp
                )
                .wrapContentWidth()
        )
    }
}
