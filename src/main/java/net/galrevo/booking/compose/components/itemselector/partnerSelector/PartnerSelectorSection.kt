package net.galrevo.booking.compose.components.itemselector.partnerSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.AppColors
import unnamed.AppTypography

/**
 * The receiver is ColumnScope, so this lambda can only be invoked from inside a Column or other
 * ColumnScope content.
 */
val contactsLabel: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.contact_icon),
            contentDescription = "contact",
            modifier = Modifier.size(20.dp),
            tint = AppColors.iconTint
        )
        // The label reuses iconTint so the text and icon always share one colour.
        Text(text = "مخاطبین", style = AppTypography.label.copy(color = AppColors.iconTint))
    }
}
