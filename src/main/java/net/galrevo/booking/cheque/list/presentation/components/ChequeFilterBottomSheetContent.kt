/*
 * Provides the check-mark icon for the cheque filter sheet, loaded from a drawable resource at
 * 18dp and tinted with the accent color.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import unnamed.StatusColors
import androidx.compose.foundation.layout.size

@Composable
fun checkIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_check_primary_500),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = StatusColors.accentColor
    )
}
