/*
 * Renders one category's paged income/expense records as a lazy list with Compose. Each loaded
 * record becomes a row, and a footer item follows the paging append state: a spinner while
 * loading, or an error block with a retry button. A scroll-to-top button and an action-button row
 * sit on top of the list. The caller owns the LazyListState, which drives the list, the button's
 * visibility and its scroll action.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.RghmButton
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.AccentColor
import unnamed.BodyTextStyle
import unnamed.IncomeExpenseRecordModel

/**
 * The query is only compared with each record id to flag the matching row. onEditClick and onRetry
 * are handed to every row unchanged.
 */
@Composable
fun IncomeExpenseSingleCategoryList(
    items: LazyPagingItems<IncomeExpenseRecordModel>,
    type: IncomeExpenseCategoryType,
    onAddClick: () -> Unit,
    onRecordClick: (String) -> Unit,
    onEditClick: (String) -> Int,
    state: LazyListState,
    query: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // animateScrollToItem is a suspend function and the click handler is not, so it runs in this
    // scope. The scope is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    // derivedStateOf recomposes readers only when the boolean flips. Scrolling from index 0 to 1
    // turns it true, and scrolling from 1 to 5 causes no recomposition.
    val showScrollToTop by remember {
        derivedStateOf { state.firstVisibleItemIndex > 0 }
    }

    Box(modifier = modifier) {
        // The 96 dp bottom padding lets the last rows scroll above the overlaid button and action
        // row.
        LazyColumn(
            state = state,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 96.dp)
        ) {
            // Each key carries the index, so it stays unique even when the same record id appears
            // more than once in the paged data.
            items(
                count = items.itemCount,
                key = { index ->
                    items[index]?.let { item -> "record_${item.id}_$index" } ?: "placeholder_$index"
                }
            ) { index ->
                when (val item = items[index]) {
                    is IncomeExpenseRecordModel -> {
                        // The fifth argument is true only for the record whose id equals query.
                        IncomeExpenseRecordListItem(
                            item,
                            { onRecordClick(item.id) },
                            onEditClick,
                            Modifier.animateItem(),
                            item.id == query,
                            onRetry
                        )
                    }

                    // Reading items[index] also tells the paging library which index was accessed,
                    // and that is what triggers loading of further pages.
                    null -> {
                        // Placeholder while the item is not loaded yet: nothing is shown
                    }
                }
            }

            // Pagination loading/error states
            items.loadState.let { loadState ->
                when {
                    // Only the append state is checked, so refresh loading or refresh errors add
                    // no footer. When append is NotLoading, no extra item is added.
                    loadState.append is LoadState.Loading -> {
                        item(key = "append_loading") {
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

                    // The fixed key means there is at most one error footer, and its identity
                    // stays stable across recompositions.
                    loadState.append is LoadState.Error -> {
                        item(key = "append_error") {
                            LoadErrorContent(
                                items = items,
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
        }

        // Scroll-to-top button, shown once the list has been scrolled
        AnimatedVisibility(
            visible = showScrollToTop,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 56.dp)
        ) {
            // Each click launches a new animated scroll to the first item. The button is aligned
            // bottom-start so it does not overlap the centred action row.
            FloatingActionButton(
                onClick = { scope.launch { state.animateScrollToItem(0) } },
                modifier = Modifier.padding(16.dp),
                shape = MaterialTheme.shapes.large,
                containerColor = AccentColor
            ) {
                Text("↑")
            }
        }

        // Action buttons row, hidden when isLoading is set
        if (!isLoading) {
            // Aligned bottom-center inside the Box, so the row overlays the end of the list rather
            // than taking layout space.
            SingleCategoryActionButtonsRow(
                type,
                onAddClick,
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Shows a message and a retry button for a failed append. items.retry() asks the paging library to
 * retry the failed load, independently of the onRetry callback given to the rows.
 */
@Composable
private fun LoadErrorContent(
    items: LazyPagingItems<IncomeExpenseRecordModel>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The theme's error color is applied on a copy of BodyTextStyle, so the shared style is
        // left unchanged.
        Text(
            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631",
            style = BodyTextStyle.copy(color = MaterialTheme.colorScheme.error)
        )
        RghmButton(
            text = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
            onClick = { items.retry() }
        )
    }
}
