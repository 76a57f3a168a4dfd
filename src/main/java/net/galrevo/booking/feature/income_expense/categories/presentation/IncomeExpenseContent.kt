/*
 * Draws the income and expense category list screen: a collapsible header with a balance summary
 * and a search and options bar, a row of active filters, a paged list with loading, empty and
 * no-result states, and a filter and sort bottom sheet. Data comes in through uiState and
 * LazyPagingItems, and user actions go out through the callbacks and through onEvent as
 * FilterChanged and SortChanged intents. The sheet edits local copies of filter and sort. Those
 * copies are sent only when the user confirms, and they are reset from uiState when the sheet is
 * dismissed. The list scrolls back to the top when filter or sort changes, or when a refresh lands
 * with items.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import unnamed.ColorPalette
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.compose.ui.SearchAndOptionsWidget
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseActiveFiltersRow
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseCategoryItem
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseFilterBottomSheet
import net.galrevo.booking.feature.income_expense.categories.presentation.components.SummaryWidget
import unnamed.BackgroundColor
import unnamed.BalanceWidgetSummary
import unnamed.CategoryEntry
import unnamed.IncomeExpenseIntent.FilterChanged
import unnamed.IncomeExpenseFilter
import unnamed.IncomeExpenseUiState
import unnamed.PrimaryColor
import unnamed.IncomeExpenseIntent.SortChanged

// ============================================================================
// Empty State
// ============================================================================

@Composable
fun emptyCategoryContent() {
    // Uses the same title, description and image as the empty-set branch inside
    // IncomeExpenseContent's list, but there the button is turned off explicitly.
    EmptyPageLayoutCompose(
        title = "دسته بندی ای وجود ندارد!",
        description = "با ایجاد دسته بندی میتوانید درآمد و هزینه های خود را مدیریت نمایید.",
        imageRes = R.drawable.empty_page_bank_transactions
    )
}
// ============================================================================
// Loading Indicator
// ============================================================================

@Composable
fun loadingIndicatorContent() {
    // Uses ColorPalette.progressIndicator, while the spinners inside IncomeExpenseContent use
    // PrimaryColor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorPalette.progressIndicator)
    }
}

/**
 * onEvent only ever receives FilterChanged or SortChanged intents here, and the return values of
 * all callbacks are ignored. onCategoryCount is called with a category's name.
 */
@Composable
fun IncomeExpenseContent(
    uiState: IncomeExpenseUiState,
    items: LazyPagingItems<CategoryEntry>,
    onEvent: (Any) -> Any,
    onSearchChange: (String) -> Any,
    onCategoryItemClick: (CategoryEntry) -> Any,
    onCategoryCount: (String) -> Int,
    onAddCategoryClick: () -> Any,
    onArchivedClick: () -> Unit
) {
    val filter = uiState.filter
    val sort = uiState.sort
    // With no summary yet, a zeroed BalanceWidgetSummary is shown, so SummaryWidget always has an
    // object to draw.
    val balanceWidget = uiState.balanceWidget ?: BalanceWidgetSummary(0, 0L, 0, 0L, 0, 0L)

    // This is owned here and written back by SummaryWidget's callback. It is kept across
    // recompositions but not across process death, because it uses remember rather than
    // rememberSaveable.
    var balanceCount by remember { mutableIntStateOf(0) }
    // It is seeded from uiState.searchQuery only on the first composition. After that, only typing
    // changes it, so a later change to searchQuery in uiState does not show up in the field state.
    var searchText by remember { mutableStateOf(uiState.searchQuery) }
    var sheetVisible by remember { mutableStateOf(false) }
    // Filter and sort being edited in the bottom sheet; reset whenever the ui state changes them
    var filterState by remember(filter) { mutableStateOf(filter) }
    var sortState by remember(sort) { mutableStateOf(sort) }

    val listState = rememberLazyListState()

    // This also runs on the first composition, because both keys are new then.
    LaunchedEffect(filter, sort) { listState.scrollToItem(0) }
    // The effect is keyed on the refresh LoadState object, so each new refresh state scrolls to
    // the top, but only if there are rows to scroll.
    LaunchedEffect(items.loadState.refresh) { if (items.itemCount > 0) listState.scrollToItem(0) }

    val isSearchEmpty = searchText.isBlank()
    // A type filter or any sort at all counts as an active filter.
    val isFilterSet = filter.type != null || sort != null

    // Loading is true if either the view model flag or the pager's own refresh reports it.
    val isInitialLoading =
        uiState.isListLoading || items.loadState.refresh is LoadState.Loading
    val isAppending = items.loadState.append is LoadState.Loading
    // The full-screen spinner is shown only when nothing is loaded yet. A failed refresh drops
    // through to the list branch instead. For example, itemCount 0 with refresh Loading gives the
    // spinner, while itemCount 0 with refresh Error gives an empty message.
    val showFullLoading = items.itemCount == 0
            && isInitialLoading
            && items.loadState.refresh !is LoadState.Error
    // This is the truly empty case, with no rows, no loading, no query and no filter, as opposed
    // to a search or filter that simply matched nothing.
    val isEmptyResult = items.itemCount == 0
            && !isInitialLoading
            && isSearchEmpty
            && !isFilterSet

    // This is exactly the negation of isEmptyResult. The header hides only in the truly empty
    // state, so the user can still edit a query or filter that returned nothing.
    val isHeaderVisible =
        items.itemCount > 0
                || isInitialLoading
                || !isSearchEmpty
                || isFilterSet

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {

        AnimatedVisibility(
            visible = isHeaderVisible,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Column(
                modifier = Modifier.animateContentSize(tween(200)),
                verticalArrangement = Arrangement.Top,
            ) {
                // The summary reads balanceCount and writes it back through its callback.
                SummaryWidget(balanceWidget, balanceCount) { balanceCount = it }

                // count shows items.itemCount, the size the pager currently reports.
                // onOptionsClick reloads the sheet's working copies from uiState before opening
                // it, so edits left unconfirmed in an earlier session are dropped.
                SearchAndOptionsWidget(
                    title = "جست و جوی درآمد و هزینه",
                    count = items.itemCount,
                    showAddButton = true,
                    showOptionsButton = true,
                    onQueryChanged = {
                        searchText = it
                        onSearchChange(it)
                    },
                    onOptionsClick = {
                        filterState = uiState.filter
                        sortState = uiState.sort
                        sheetVisible = true
                    },
                    onBackClick = { },
                    onArchiveClick = onArchivedClick
                ) {
                    // The trailing lambda is the add button's action.
                    onAddCategoryClick()
                }
            }
        }
        // The first argument evaluates to filter, because the let block ignores its receiver. The
        // two clear actions send a filter with a null type and a null sort.
        IncomeExpenseActiveFiltersRow(
            uiState.sort.let { filter },
            uiState.sort,
            { onEvent(FilterChanged(IncomeExpenseFilter(null))) },
            { onEvent(SortChanged(null)) }
        )


        // Takes all the height left under the header and the filters row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // An opaque white box covers the list area while the first page loads.
            if (showFullLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = PrimaryColor)
                }
            }
            else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BackgroundColor)
                        .imePadding(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 144.dp),
                ) {
                    // There are three branches: the truly empty set, zero rows with a query or
                    // filter (or a failed refresh), and the normal paged rows.
                    if (isEmptyResult) {
                        item {
                            EmptyPageLayoutCompose(
                                title = "دسته بندی ای وجود ندارد!",
                                description = "با ایجاد دسته بندی میتوانید درآمد و هزینه های خود را مدیریت نمایید.",
                                buttonText = null,
                                onClick = null,
                                imageRes = R.drawable.empty_page_bank_transactions,
                                showButton = false
                            )
                        }
                    } else if (items.itemCount == 0) {
                        // This branch is reached with zero rows when a query or filter is active,
                        // or when loading is flagged but the refresh failed. In that last case,
                        // with no query or filter, it falls to the default empty-set text.
                        item {
                            // The query is checked before the filter, so with both active the
                            // search message wins.
                            val (title, description) = if (!isSearchEmpty) {
                                Pair(
                                    "نتیجه\u200cای یافت نشد",
                                    "دسته\u200cبندی با این نام پیدا نشد"
                                )
                            } else if (isFilterSet) {
                                Pair(
                                    "نتیجه\u200cای یافت نشد",
                                    "با فیلتر انتخابی، دسته\u200cبندی\u200cای یافت نشد"
                                )
                            } else {
                                Pair(
                                    "دسته بندی ای وجود ندارد!",
                                    "با ایجاد دسته بندی میتوانید درآمد و هزینه های خود را مدیریت نمایید."
                                )
                            }
                            EmptyPageLayoutCompose(
                                title = title,
                                description = description,
                                buttonText = null,
                                onClick = null,
                                imageRes = R.drawable.empty_page_bank_transactions,
                                showButton = false
                            )
                        }
                    } else {
                        // Rows are keyed by id. Unloaded placeholders fall back to "null_" plus
                        // their index, so keys stay unique and animateItem can track moves.
                        items(
                            count = items.itemCount,
                            key = { index -> items[index]?.id ?: "null_$index" }
                        ) { index ->
                            val cetgory = items[index]
                            // A placeholder that is still null draws nothing until its page
                            // arrives.
                            if (cetgory != null) {
                                // The count is cached per name and recomputed only when the name
                                // changes. A new count for the same name is not picked up while
                                // the row stays composed.
                                val count = remember(cetgory.name) { onCategoryCount(cetgory.name) }
                                IncomeExpenseCategoryItem(
                                    cetgory,
                                    count,
                                    { onCategoryItemClick(cetgory) },
                                    Modifier.animateItem()
                                )
                            }
                        }

                        // Paging loading item
                        if (isAppending) {
                            // Adds a trailing spinner while the next page is appended.
                            item {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(color = PrimaryColor)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The arguments in order are: visibility, the working filter and sort, their setters, the
        // confirm action, and the dismiss action.
        IncomeExpenseFilterBottomSheet(
            sheetVisible,
            filterState,
            sortState,
            { filterState = it },
            { sortState = it },
            {
                // Confirm sends the filter before the sort, then closes the sheet. Each send is a
                // separate intent.
                onEvent(FilterChanged(filterState))
                onEvent(SortChanged(sortState))
                sheetVisible = false
            },
            {
                // Dismiss throws away the working edits by copying back the values from uiState.
                filterState = uiState.filter
                sortState = uiState.sort
                sheetVisible = false
            }
        )
    }
}
