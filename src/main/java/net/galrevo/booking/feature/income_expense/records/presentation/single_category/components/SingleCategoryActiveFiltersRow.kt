/*
 * Builds a horizontal row of removable chips, one for each filter in effect on the record list. A
 * chip pairs a label with the callback that clears its filter. The chips come in this order: one
 * per selected status, one for a sort order other than the default, then one for any date bound.
 * The list is memoized on the values it reads, and the row draws nothing when no filter is active.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.ui.AnimatedInputChip

import unnamed.ConnectionStatus
import unnamed.RecordFilter
import unnamed.TransactionListSortOrder

@Composable
fun SingleCategoryActiveFiltersRow(
    state: RecordFilter,
    sortOrder: TransactionListSortOrder?,
    onFilterRemoved: (ConnectionStatus) -> Unit,
    onDateRemoved: () -> Unit,
    onSortRemoved: () -> Unit,
    modifier: Modifier = Modifier
) {
    val range = state.selectedDateRange
    val fromDate = state.fromDate
    val toDate = state.toDate
    val categories = state.selectedStatuses
    // The list is rebuilt only when one of these keys changes. The callbacks are not keys, so each
    // chip keeps the lambda it captured when the list was last built.
    val activeFilters = remember(categories, fromDate, toDate, range, sortOrder) {
        buildList<Pair<String, () -> Unit>> {
            categories.forEach { category ->
                add(category.title to { onFilterRemoved(category) })
            }
            // A null sort and NEWEST both count as the default and get no chip. For example,
            // OLDEST passes this check and adds a chip, while NEWEST adds none.
            val isDefaultSort = sortOrder == null || sortOrder == TransactionListSortOrder.NEWEST
            if (!isDefaultSort) {
                // Reaching this line means sortOrder is neither null nor NEWEST, so its title can
                // be read.
                add(sortOrder.title to onSortRemoved)
            }
            // The date chip depends on the bounds, not on range, so a null range still shows the
            // fallback label.
            if (fromDate != null || toDate != null) {
                // Falls back to a generic label when the range yields no text
                val label = range?.getCorrespondingQueryAndTitle()?.first ?: "فیلتر تاریخ"
                add(label to onDateRemoved)
            }
        }
    }

    // The early return emits no layout at all, so the background and padding disappear along with
    // the chips.
    if (activeFilters.isEmpty()) return

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 0.dp),
    ) {
        // The index is each chip's position in the list built above, with status chips first and
        // the date chip last.
        itemsIndexed(
            items = activeFilters
        ) { index, (label, onClick) ->
            AnimatedInputChip(label, index, onClick)
        }
    }
}
