package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.cheque.selector.presentation.ChequeSelector
import unnamed.BankModel
import unnamed.Cheque
import unnamed.ChequeListItem
import unnamed.ChequeSearchState

/**
 * Wraps ChequeSelector for the bill invoice form. A null cheque means nothing is selected, and
 * isEnabled is passed on as edit mode.
 */
@Composable
fun ChequeSection(
    modifier: Modifier = Modifier,
    cheque: Cheque?,
    items: LazyPagingItems<ChequeListItem>,
    searchState: ChequeSearchState,
    label: String = "",
    isEnabled: Boolean = false,
    banks: List<BankModel> = emptyList(),
    onChange: (String) -> Unit = {},
    onItemSelected: (Cheque) -> Unit,
    onClear: () -> Unit = {},
    onSearch: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // Forces left-to-right layout for the selector and everything inside it, whatever direction
    // the surrounding screen uses.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Box(modifier = modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            // Only the search text is read from searchState. The add row and the edit icon open the
            // cheque form through onAction, which both forms pass (the bill form's onSearch does the
            // same): calling both would open the form twice, and the saved cheque would go back to
            // the first of the two.
            ChequeSelector(
                dateFormat = label,
                items = items,
                selectedCheque = cheque,
                searchQuery = searchState.searchParams.searchText,
                isSelectable = isEnabled,
                bankList = banks,
                onChequeSelected = { onItemSelected(it) },
                onRemove = { onClear() },
                onEdit = { onAction() },
                onSelect = { onAction() },
                onSearch = { onChange(it) }
            )
        }
    }
}
