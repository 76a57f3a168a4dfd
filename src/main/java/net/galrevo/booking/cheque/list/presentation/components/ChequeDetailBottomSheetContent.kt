/*
 * Supplies small, parameterless composable pieces for a cheque detail bottom sheet: two Persian
 * text labels and two 22dp Material icons tinted with the accent color. The label pieces are
 * RowScope extensions, so they can only be called from inside a Row content lambda, even though
 * their bodies never use the scope. The icon pieces carry no such restriction.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.StatusColors
import unnamed.ScreenTextStyles

@Composable
fun RowScope.titleContent() {
    Text(
        text = "تغییر وضعیت",
        style = ScreenTextStyles.labelTextStyle,
        color = StatusColors.accentColor
    )
}

@Composable
fun RowScope.editLabelContent() {
    // No color is passed here, so the text takes its color from labelTextStyle, or from the
    // surrounding content color if the style leaves it unspecified. This differs from the
    // accent-colored title.
    Text(
        text = "ویرایش",
        style = ScreenTextStyles.labelTextStyle
    )
}

@Composable
fun closeIconContent() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "close",
        modifier = Modifier.size(22.dp),
        tint = StatusColors.accentColor
    )
}

@Composable
fun shareIconContent() {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = "share",
        modifier = Modifier.size(22.dp),
        tint = StatusColors.accentColor
    )
}
