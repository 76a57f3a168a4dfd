/*
 * Shows a read-only list of archived categories: a notice, a search and options bar, chips for
 * active filters, a paged list with loading, empty and error overlays, and a filter bottom sheet.
 * Rows come from LazyPagingItems, while filter and sort changes leave only through onEvent as
 * ArchivedEvent values. The sheet edits local draft copies of filter and sort, and only its
 * onClearFilter callback sends both drafts upstream; dismissing the sheet drops them. The drafts
 * are keyed on state.filter and state.sortOrder, so a new value from upstream replaces any unsent
 * draft.
 */
package net.galrevo.booking.feature.income_expense.archivedCategories.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.LoadState
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import net.galrevo.booking.compose.ui.SearchAndOptionsWidget
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseActiveFiltersRow
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseCategoryItem
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseFilterBottomSheet
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.ArchivedCategoriesUiState
import unnamed.ArchivedEvent
import unnamed.CategoryEntry
import unnamed.IncomeExpenseFilter
import unnamed.CategorySortOrder

@Composable
fun ArchivedIncomeExpenseCategoriesContent(
    state: ArchivedCategoriesUiState,
    items: LazyPagingItems<CategoryEntry>,
    onEvent: (ArchivedEvent) -> Unit,
    onSearchChange: (String) -> Unit,
    onCategoryClick: (CategoryEntry) -> Unit,
    categoryIndex: (String) -> Int
) {
    var currentFilterState by remember(state.filter) { mutableStateOf(state.filter) }
    var currentSortState by remember(state.sortOrder) { mutableStateOf(state.sortOrder) }
    var showFilterSheet by remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Only the first phrase gets the emphasis font size and family; the two later appends fall
        // back to the body style set on the Text.
        val headline = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = AppTypography.emphasis.fontSize,
                    fontFamily = AppTypography.emphasis.fontFamily
                )
            ) {
                append("دسته بندی های ")
            }
            append("زیر بایگانی شده اند و فقط امکان مشاهده آن ها وجود دارد.")
            append(" برای اعمال تغییرات باید ابتدا آن ها را بازیابی کنید.")
        }

        Text(
            text = headline,
            modifier = Modifier
                .background(AppColors.NoticeBackground)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = AppTypography.body.copy(color = Color.Black)
        )

        Spacer(Modifier.height(10.dp))

        // Because the options tap reseeds the drafts from the applied state, edits from a sheet
        // that was dismissed do not carry over to the next opening.
        SearchAndOptionsWidget(
            title = "جستجو در بایگانی...",
            enabled = false,
            showOptionsButton = true,
            count = items.itemCount,
            onQueryChanged = onSearchChange,
            onOptionsClick = {
                // Seed the sheet with the currently applied filter and sort before showing it
                currentFilterState = state.filter
                currentSortState = state.sortOrder ?: CategorySortOrder.NEWEST
                showFilterSheet = true
            }
        )

        // Tapping a chip clears that criterion at once and skips the sheet drafts: the category
        // chip sends a filter built with null, and the sort chip sends a null sort.
        IncomeExpenseActiveFiltersRow(
            filters = state.filter,
            sortOrder = state.sortOrder,
            onCategoryClick = { onEvent(ArchivedEvent.FilterChanged(IncomeExpenseFilter(null))) },
            onSortClick = { onEvent(ArchivedEvent.SortChanged(null)) }
        )

        // weight(1f) gives this Box the height left below the header widgets; the loading, empty
        // and error overlays below are stacked in it over the list.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .imePadding(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // Rows use the entry id as key, and a slot not loaded yet gets an index-based key
                // such as archived_null_7 and draws nothing. LazyColumn needs unique keys, so ids
                // must not repeat across pages.
                items(
                    count = items.itemCount,
                    key = { index -> items[index]?.id ?: "archived_null_$index" }
                ) { index ->
                    items[index]?.let { category ->
                        val indexFromDb = remember(category.name) { categoryIndex(category.name) }
                        // The icon index is looked up once per category name and cached across
                        // recompositions; a renamed category causes a fresh lookup.
                        IncomeExpenseCategoryItem(
                            category = category,
                            icon = indexFromDb,
                            onClick = { onCategoryClick(category) }
                        )
                    }
                }

                // The footer item is always emitted so the append spinner can show after the last
                // row; it stays empty when no next page is loading.
                item {
                    if (items.loadState.append is LoadState.Loading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        )
                    }
                }
            }

            // A full-size spinner for the first load or a refresh, drawn on top of the list.
            if (items.loadState.refresh is LoadState.Loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            // The empty page shows only after refresh has finished. With 0 items and refresh
            // Loading the spinner shows instead, and with 0 items and refresh Error only the error
            // text below shows.
            if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) {
                EmptyPageLayoutCompose(
                    modifier = Modifier.fillMaxSize(),
                    imageRes = R.drawable.empty_page_bank_transactions,
                    title = "بایگانی خالی است",
                    description = "هیچ دسته‌بندی در لیست بایگانی شما وجود ندارد.",
                    onClick = null,
                    buttonText = null,
                    showButton = false
                )
            }

            // Copied into a local val so the smart cast to LoadState.Error holds when reading its
            // error.
            val refresh = items.loadState.refresh
            if (refresh is LoadState.Error) {
                Text(
                    text = "خطا: ${refresh.error.localizedMessage}",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

    // The sheet sits outside the Column and its visibility follows showFilterSheet; a null draft
    // sort is shown as NEWEST. onClearFilter sends FilterChanged and then SortChanged with the
    // drafts and closes the sheet, while onDismiss only closes it.
    IncomeExpenseFilterBottomSheet(
        showBottomSheet = showFilterSheet,
        filter = currentFilterState,
        selectedSortOrder = currentSortState ?: CategorySortOrder.NEWEST,
        onFilterChange = { currentFilterState = it },
        onSortChange = { currentSortState = it },
        onClearFilter = {
            onEvent(ArchivedEvent.FilterChanged(currentFilterState))
            onEvent(ArchivedEvent.SortChanged(currentSortState))
            showFilterSheet = false
        },
        onDismiss = { showFilterSheet = false }
    )
}
