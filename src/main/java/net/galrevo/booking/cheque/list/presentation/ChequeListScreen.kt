/*
 * Renders the cheque list screen: a paged list of cheques with an animated header of status cards,
 * a search bar and removable filter chips, plus a filter bottom sheet. ChequeListScreen turns
 * paging load states, the filter state and local search text into a few visibility flags. It
 * passes them to renderContent, which lays the screen out. Filter edits from the sheet and chip
 * taps are sent to the ViewModel as intents, and the resulting filter state comes back in as a
 * parameter. toChips rebuilds the chip list from that state on each recomposition.
 */
package net.galrevo.booking.cheque.list.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.launch
import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheet
import net.galrevo.booking.cheque.list.presentation.components.ChequeListItem
import net.galrevo.booking.cheque.list.presentation.components.ChequeStatusCards
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeUiModel
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel
import net.galrevo.booking.compose.ui.AnimatedInputChip
import net.galrevo.booking.compose.ui.SearchAndOptionsWidget
import unnamed.AppColors
import unnamed.ApplyFilterIntent
import unnamed.ChequeFilterState
import unnamed.ChequeItemsState
import unnamed.FilterSelection
import unnamed.SetFilterIntent
import unnamed.ChequeListItem as ChequeListItemData

/**
 * Keeps only two pieces of local state, the search text and whether the filter sheet is open;
 * everything else arrives through parameters, so the flags below are recomputed on every
 * recomposition.
 */
@Composable
fun ChequeListScreen(
    uiState: ChequeItemsState,
    items: LazyPagingItems<ChequeListItemData>,
    modifier: Modifier = Modifier,
    filterState: ChequeFilterState,
    onItemClick: (ChequeListItemData) -> Unit = {},
    onFilterClick: () -> Unit = {},
    onDismiss: (String) -> Unit = {},
    isLoading: Boolean,
    model: ChequeListViewModel,
) {

    // Held here only so that typed text counts toward hasFilters; the query itself is forwarded to
    // the caller through onDismiss.
    var searchText by remember { mutableStateOf("") }
    val refresh = items.loadState.refresh
    val isRefreshing = refresh is LoadState.Loading
    val isAppending = items.loadState.append is LoadState.Loading
    val loading = isLoading || isRefreshing
    // True when any filter is set or the search text is non-blank, e.g. an empty filter state with
    // search text "  " gives false, but one selected type gives true.
    val hasFilters =
        !(filterState.items.isEmpty() && filterState.sortOrder == null && filterState.issueDateRange == null && filterState.dueDateRange == null && searchText.isBlank())
    // The header stays visible while filters are active even if the list is empty, so the user can
    // still clear chips or change the search.
    val showHeader = items.itemCount > 0 || hasFilters || loading
    // Only an unfiltered, idle, empty list counts as empty; a filtered empty result is handled by
    // the second branch in renderContent.
    val isEmpty = items.itemCount == 0 && !loading && !hasFilters
    // A refresh error suppresses the spinner, so the list branch renders instead of spinning
    // forever.
    val showLoading = items.itemCount == 0 && loading && refresh !is LoadState.Error

    var showFilterSheet by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Scroll back to the top whenever the filters change
    LaunchedEffect(filterState) {
        coroutineScope.launch { listState.scrollToItem(0) }
    }
    // Scroll back to the top once a refresh has finished
    LaunchedEffect(isRefreshing) {
        // LaunchedEffect also runs on first composition, so when the screen opens while not
        // refreshing this scrolls to the top straight away.
        if (!isRefreshing) {
            coroutineScope.launch { listState.scrollToItem(0) }
        }
    }

    // Arguments are positional and must match renderContent's parameter order; showFilterSheet
    // lands in isExpanded, and the three lambdas are the search-text setter, the sheet opener and
    // the sheet closer.
    renderContent(
        filterState,
        model,
        modifier,
        showHeader,
        showLoading,
        listState,
        isEmpty,
        items,
        onItemClick,
        isAppending,
        uiState,
        onDismiss,
        onFilterClick,
        { searchText = it },
        { showFilterSheet = true },
        { showFilterSheet = false },
        showFilterSheet
    )
}

/**
 * Stateless layout: reads the flags computed by ChequeListScreen and reports user actions back
 * only through the given callbacks and the ViewModel.
 */
@Composable
private fun renderContent(
    filterState: ChequeFilterState,
    model: ChequeListViewModel,
    modifier: Modifier,
    showHeader: Boolean,
    showLoading: Boolean,
    listState: LazyListState,
    isEmpty: Boolean,
    items: LazyPagingItems<ChequeListItemData>,
    onItemClick: (ChequeListItemData) -> Unit,
    isAppending: Boolean,
    uiState: ChequeItemsState,
    onDismiss: (String) -> Unit,
    onFilterClick: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    openFilterSheet: () -> Unit,
    dismiss: () -> Unit,
    isExpanded: Boolean,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The caller's modifier is applied here rather than to the Scaffold, and the
            // Scaffold's inner padding is added after the background so the colour fills behind
            // it.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(AppColors.background)
                    .padding(it),
                verticalArrangement = Arrangement.Top
            ) {
                // Fades and expands the whole header block together; animateContentSize inside
                // smooths height changes as the chip row appears or disappears.
                AnimatedVisibility(
                    visible = showHeader,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    Column(
                        modifier = Modifier.animateContentSize(animationSpec = tween(durationMillis = 200)),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        ChequeStatusCards(
                            summary = uiState.statusCards,
                        )
                        // Each query change updates local search text first, so hasFilters
                        // reflects it, then passes the same query to onDismiss.
                        SearchAndOptionsWidget(
                            title = "جستجوی نام چک",
                            count = items.itemCount,
                            showBackButton = false,
                            showAddButton = false,
                            showOptionsButton = true,
                            onQueryChanged = { query ->
                                onSearchTextChange(query)
                                onDismiss(query)
                            },
                            onOptionsClick = openFilterSheet,
                            onAddClick = onFilterClick,
                            onBackClick = {}
                        )
                        // Recomputed on every recomposition from filterState; the chip row is left
                        // out entirely when there are no selections.
                        val chipItems = filterState.toChips()
                        if (chipItems.isNotEmpty()) {

                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                contentPadding = PaddingValues(horizontal = 8.dp)

                            ) {

                                // The LazyRow receiver scope is passed explicitly so addChipItems
                                // can add items to this row.
                                addChipItems(chipItems, model, this)
                            }
                        }
                    }
                }
                // During an initial load with no items the spinner replaces the whole list, so
                // listState has no list attached until loading ends.
                if (showLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.primary)
                    }
                } else {
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(top = 8.dp, bottom = 144.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Order matters: isEmpty is checked first, so the second branch only
                        // catches zero items while filters are active or after a refresh error
                        // (zero items with loading true but showLoading false).
                        when {
                            isEmpty -> {
                                item {

                                }
                            }

                            items.itemCount == 0 -> {
                                item {

                                }
                            }

                            else -> {
                                // Reading items[index] makes the paging library load around that
                                // position; a null placeholder draws nothing and gets the key
                                // "nullId_<index>", so keys stay unique until real data arrives.
                                items(
                                    count = items.itemCount,
                                    key = { index ->
                                        items[index]?.chequeId?.value ?: "nullId_$index"
                                    },
                                ) { index ->
                                    items[index]?.let { item ->
                                        ChequeListItem(
                                            Modifier.animateItem(),
                                            item.toChequeUiModel(),
                                            {},
                                            { onItemClick(item) }
                                        )
                                    }
                                }
                                // Shown as the last list entry while the next page is loading,
                                // below the loaded cheques.
                                if (isAppending) {
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sits outside the Box but inside the Scaffold content, so it can overlay the whole
        // screen; each filter change is sent straight to the ViewModel as ApplyFilterIntent.
        ChequeFilterBottomSheet(
            visible = isExpanded,
            state = filterState,
            onDismiss = dismiss,
            onFilterChange = { filter -> model.handleIntent(ApplyFilterIntent(filter)) }
        )
    }


}
/**
 * Each chip tap sends SetFilterIntent carrying that chip's FilterSelection; the chip's index is
 * passed through as its position.
 */
private fun addChipItems(
    chipItems: List<FilterSelection>,
    model: ChequeListViewModel,
    scope: LazyListScope
) {
    scope.itemsIndexed(chipItems) { index, item ->

        AnimatedInputChip(
            label = item.label,
            position = index,
            onClick = {
                model.handleIntent(
                    SetFilterIntent(item)
                )
            }
        )
    }
}
/**
 * Chips come out in a fixed order: one per selected type, then the sort order, then the issue date
 * range, then the due date range. For example, two types plus a due range give three chips. Only
 * type chips carry chequeFilterItem; the others hold just a label.
 */
fun ChequeFilterState.toChips(): List<FilterSelection> {
    return buildList {
        // Type Filters
        items.forEach { type ->
            add(
                FilterSelection(
                    label = type.value,
                    chequeFilterItem = type,
                )

            )
        }

        // Transaction Sort Filter
        sortOrder?.let { transactionFilter ->
            add(
                FilterSelection(
                    label = transactionFilter.value,
                )

            )
        }

        // Date Filters
        issueDateRange?.let { sealed ->
            val sealedd =
                sealed.getCorrespondingQueryAndTitle(null)
            // The chip label uses the first element (the title) of the pair returned for the
            // range, after the issue-date prefix.
            add(
                FilterSelection(
                    label = "صدور: ${sealedd.first}",
                )
            )
        }
        // Built the same way as the issue-date chip, using the title from the returned pair, with
        // the due-date prefix.
        dueDateRange?.let { sealed ->
            val sealedd =
                sealed.getCorrespondingQueryAndTitle(null)
            add(
                FilterSelection(
                    label = "سررسید: ${sealedd.first}",
                )
            )
        }
    }
}
