/*
 * Adapts the generic ItemSelector into a product-picking section: it passes in the paging items,
 * query and loading state, and turns the selector's callbacks into focus moves and caller
 * callbacks. Each row is drawn as a ProductItem, marked enabled only when isProductInUse returns
 * false. A row click hands the product name and pair to the selector's onSelect. When the selector
 * reports a selection, onProductClicked forwards it, ends search focus and moves focus down only
 * for a non-null pair. A toggle header is added only when showOnlyAvailableToggle is set.
 */
package net.galrevo.booking.compose.components.itemselector.productSelector

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.ListItemToggleButton
import net.galrevo.booking.compose.components.itemselector.ItemSelector
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground

@Composable
fun ProductSelectorSection(
    query: String?,
    isLoading: Boolean,
    items: LazyPagingItems<ItemPair>?,
    isExpanded: Boolean = true,
    requester: FocusRequester,
    focusManager: FocusManager,
    scope: CoroutineScope,
    isProductInUse: (ItemPair) -> Boolean,
    isBusy: () -> Boolean,
    onAddNewItem: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onSearchFocusChange: (Boolean) -> Unit,
    onProductSelectedCallback: (String, ItemPair?) -> Unit,
    onlyAvailable: Boolean,
    onOnlyAvailableChange: (Boolean) -> Unit,
    showOnlyAvailableToggle: Boolean
) {
    // exists compares trimmed names to the trimmed query, ignoring case, and checks only items
    // already in the paging snapshot; query " Tea " matches a loaded "tea". Null items give false.
    // showAddRow calls isBusy during composition, so it only changes when this recomposes.
    ItemSelector(
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        productModifier = Modifier
            .outlineTextFieldWhiteBackground()
            .focusRequester(requester),
        separatorLabel = "",
        queryLabel = "\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",
        query = query.orEmpty(),
        items = items,
        showMoveFocus = true,
        isLoading = isLoading,
        showAddRow = !isLoading && !isBusy(),
        exists = items?.itemSnapshotList?.any { it?.product?.name?.trim().equals(query.orEmpty().trim(), ignoreCase = true) } == true,
        onStartFocus = { onSearchFocusChange(true); scope.launch { focusManager.moveFocus(FocusDirection.Down) } },
        onQueryChange = onQueryChange,
        onCreateRequest = onAddNewItem,
        onFocusNext = { focusManager.moveFocus(FocusDirection.Down) },
        onItemSelected = { it, it2 ->
            onProductClicked(
                onProductSelectedCallback,
                onSearchFocusChange,
                focusManager,
                it,
                it2
            )
        },
        key = { itemKey(items, it) },
        isExpanded = isExpanded,
        headerExtraContent = if (showOnlyAvailableToggle) {
            {
                ListItemToggleButton(
                    text = "\u0641\u0642\u0637 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u0645\u0648\u062c\u0648\u062f",
                    checked = onlyAvailable,
                    onCheckedChange = onOnlyAvailableChange,
                )
            }
        } else {
            // Passing null rather than an empty lambda means the selector gets no extra header
            // content.
            null
        },
        itemContentOverride = { item, onSelect ->
            val isInUse = isProductInUse(item)
            ProductItem(
                item = ProductSelectorItemUiModel(
                    name = item.product.name,
                    description = item.product.description,
                    unit = item.product.unit,
                    stockNumber = item.stockNumber,
                    enabled = !isInUse
                ),
                onClick = { onProductSelected(onSelect, item) }
            )
        }
    )
}

// Falls back to the index when the item or its id is not available
private fun itemKey(items: LazyPagingItems<ItemPair>?, it: Int): Any =
    items?.get(it)?.product?.id ?: it

/**
 * Uses the product name as the selected text, so the selector gets the same name the row shows.
 */
private fun onProductSelected(
    onItemSelected: (String, ItemPair) -> Unit,
    it: ItemPair
) {
    onItemSelected(it.product.name, it)
}

private fun onProductClicked(
    onProductSelectedCallback: (String, ItemPair?) -> Unit,
    onSearchFocusChange: (Boolean) -> Unit,
    focusManager: FocusManager,
    selectedName: String,
    pair: ItemPair?
) {
    // The caller's callback runs before search focus is cleared, so it still sees the search as
    // focused.
    onProductSelectedCallback(selectedName, pair)
    onSearchFocusChange(false)
    // A selection with a null pair carries only a name, so focus stays where it is instead of
    // moving down.
    if (pair != null) focusManager.moveFocus(FocusDirection.Down)
}
