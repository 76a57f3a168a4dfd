/*
 * Shows a modal bottom sheet where the user filters a paged list of cheques by text and picks one.
 * SpendChequeSheet opens the sheet fully expanded and hands every input to
 * SpendChequeSheetContent. That content stacks a header row, a divider and a lazy list. Each text
 * change in the search bar goes straight to onSearch. Tapping a row turns the list item into a
 * Cheque, passes it to onChequeSelect, then calls onDismiss and calls onSearch with an empty
 * query.
 */
package net.galrevo.booking.cheque.selector.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.R
import net.galrevo.booking.cheque.list.presentation.components.ChequeStatusListItem
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeUiModel
import net.galrevo.booking.compose.ui.SearchBarByInput
import unnamed.AppColors
import unnamed.Cheque
import unnamed.ChequeListItem
import unnamed.ChequeItem

/**
 * The caller supplies the paged items and owns the search text, so the sheet keeps no query state
 * of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpendChequeSheet(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<ChequeListItem>,
    searchQuery: String? = "",
    isLoading: Boolean = false,
    onDismiss: () -> Unit = {},
    onBack: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onChequeSelect: (Cheque) -> Unit = {}
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop: it opens fully expanded or
    // is hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The caller's modifier is applied after wrapContentHeight and navigationBarsPadding.
    // dragHandle = null removes the handle, so the sheet is closed by onDismissRequest or by the
    // back icon's caller.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding()
            .then(modifier),
        sheetState = sheetState,
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null
    ) {
        SpendChequeSheetContent(
            items = items,
            isLoading = isLoading,
            onChequeSelect = onChequeSelect,
            onDismiss = onDismiss,
            onSearch = onSearch,
            onBack = onBack,
            searchQuery = searchQuery
        )
    }
}

@Composable
private fun SpendChequeSheetContent(
    items: LazyPagingItems<ChequeListItem>,
    isLoading: Boolean,
    onChequeSelect: (Cheque) -> Unit,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    searchQuery: String?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.8 graphicsLayer scale shrinks only the drawn icon. It still takes 48 dp in layout
        // plus its padding, so the tap area stays full size.
        Icon(
            painter = painterResource(R.drawable.add),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
                .size(48.dp)
                .graphicsLayer(scaleX = 0.8f, scaleY = 0.8f)
                .align(Alignment.CenterVertically)
                .clickable(onClick = onBack),
            tint = AppColors.iconTint
        )

        // Only the search bar is forced right-to-left; the back icon keeps the ambient direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            SearchBarRow(searchQuery, onSearch)
        }
    }
    HorizontalDivider(thickness = 1.3.dp, color = AppColors.divider)

    // fillMaxHeight(0.35f) limits the list to 35% of the height allowed by the sheet, so longer
    // results scroll inside it.
    LazyColumn(modifier = Modifier.fillMaxHeight(0.35f)) {
        renderChequeList(items, isLoading, onChequeSelect, onDismiss, onSearch)
    }
}

@Composable
private fun SearchBarRow(
    searchQuery: String?,
    onSearch: (String) -> Unit
) {
    // Wrapping the bar in a constant key gives it a stable identity in the composition across
    // recompositions.
    key("searchBar") {
        SearchBarByInput(
            modifier = Modifier.padding(8.dp),
            input = searchQuery ?: "",
            onValueChange = onSearch
        )
    }
}

private fun LazyListScope.renderChequeList(
    items: LazyPagingItems<ChequeListItem>,
    isLoading: Boolean,
    onChequeSelect: (Cheque) -> Unit,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit
) {
    // The checks run in this order. An empty list yields one blank item even while loading, so no
    // spinner or empty text appears. With 5 items and refresh in LoadState.Loading, the list also
    // shows one blank item instead of the 5 rows.
    if (items.itemCount == 0) {
        item { }
    } else if (isLoading || items.loadState.refresh is LoadState.Loading) {
        item { }
    } else {
        // Rows are addressed by index only, with no stable keys.
        items(items.itemCount) { index ->
            renderChequeItem(items, onChequeSelect, onDismiss, onSearch, index)
        }
    }
}

@Composable
private fun LazyItemScope.renderChequeItem(
    items: LazyPagingItems<ChequeListItem>,
    onChequeSelect: (Cheque) -> Unit,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit,
    index: Int
) {
    // Reading items[index] also marks that index as accessed for paging. A null placeholder
    // returns early, so neither the row nor its divider is drawn.
    val cheque = items[index] ?: return
    val uiModel = cheque.toChequeUiModel()

    // The row is laid out right-to-left, the same as the search bar.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        renderChequeRow(uiModel, onChequeSelect, cheque, onDismiss, onSearch)
    }
    HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
}

@Composable
private fun renderChequeRow(
    uiModel: ChequeItem,
    onChequeSelect: (Cheque) -> Unit,
    cheque: ChequeListItem,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit
) {
    // The click closes over the raw list item, not the UI model, because the Cheque passed on is
    // built from the list item's fields.
    ChequeStatusListItem(
        item = uiModel,
        onClick = {
            onChequeSelected(onChequeSelect, cheque, onDismiss, onSearch)
        }
    )
}

// Hands the picked cheque back, closes the sheet and clears the search.
private fun onChequeSelected(
    onChequeSelect: (Cheque) -> Unit,
    cheque: ChequeListItem,
    onDismiss: () -> Unit,
    onSearch: (String) -> Unit
) {
    // Only these fields are copied from the list item into the selected cheque (the list item
    // holds no serial number).
    onChequeSelect(
        Cheque(
            /* chequeId = */ cheque.chequeId.value,
            /* deleted = */ false,
            /* status = */ cheque.chequeStatus,
            /* photos = */ null,
            /* serialNumber = */ null,
            /* sayadiId = */ cheque.sayadiId,
            /* bankId = */ cheque.chequeBankId,
            /* issuerNationalCode = */ null,
            /* receiverNationalCode = */ null,
            /* issueDate = */ null,
            /* dueDate = */ cheque.dueDate,
            /* amount = */ cheque.credit
        )
    )
    // The dismiss and search reset run only after onChequeSelect has received the cheque.
    onDismiss()
    // Sending an empty query means the list is unfiltered the next time the sheet opens.
    onSearch("")
}
