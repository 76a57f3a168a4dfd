package net.galrevo.booking.compose.components.paymenttype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.ui.EmptyPage
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ListProgressLoading
import unnamed.StatusColors
import unnamed.TextStyles2

// Shown as the list item when there are no accounts.
@Composable
fun LazyItemScope.emptyAccountPlaceholder() {
    EmptyPage(message = "هیچ حسابی یافت نشد")
}

/**
 * Button content pairing a label with a check icon, in the primary colour, for use inside a
 * RowScope such as a button's content slot.
 */
@Composable
fun RowScope.definitionRowContent() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The row aligns children to the top, so the label centres itself vertically against the
        // 24dp icon.
        Text(
            text = "تعریف",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyles2.button.copy(color = StatusColors.primary, textAlign = TextAlign.Center)
        )
        // No content description, so accessibility services read only the label beside it.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = StatusColors.primary
        )
    }
}

/**
 * Placed as a list item while the list is loading.
 */
@Composable
fun LazyItemScope.listLoadingContent() {
    ListProgressLoading()
}

@Composable
fun RowScope.cancelButtonContent() {
    Text(
        text = "انصراف",
        style = TextStyles2.button.copy(color = StatusColors.secondary, textAlign = TextAlign.Center)
    )
}
