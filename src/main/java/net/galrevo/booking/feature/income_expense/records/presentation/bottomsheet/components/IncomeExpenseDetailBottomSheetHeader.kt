package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R

import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

/**
 * Top row of the record detail sheet: close, the title with the record type's icon in its colour,
 * and delete, which gives way to a spinner while the record is being deleted.
 */
@Composable
fun IncomeExpenseDetailBottomSheetHeader(
    title: String,
    color: Color,
    @DrawableRes iconRes: Int,
    isLoading: Boolean,
    onClose: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close_gray_24), contentDescription = null, tint = StatusColors.iconTint)
        }
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            IconButton(onClick = onDelete) {
                Icon(painterResource(R.drawable.ic_delete_black_24dp), contentDescription = null, tint = StatusColors.iconTint)
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(text = title, style = TextStyles.title.copy(color = color))
        Spacer(modifier = Modifier.width(8.dp))
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
    }
}
