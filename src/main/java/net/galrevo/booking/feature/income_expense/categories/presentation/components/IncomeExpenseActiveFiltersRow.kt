/*
 * Shows a white horizontal strip of chips, one for the selected category type and one for the sort
 * order, each present only when that value is set. The composable turns the set values into title
 * and callback pairs, and the private helper emits one AnimatedInputChip per pair into the
 * LazyRow. Tapping a chip only calls the callback paired with it.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.ui.AnimatedInputChip
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.IncomeExpenseFilter
import unnamed.CategorySortOrder

@Composable
fun IncomeExpenseActiveFiltersRow(
    filters: IncomeExpenseFilter,
    sortOrder: CategorySortOrder?,
    onCategoryClick: () -> Unit,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The list is rebuilt only when filters.type or sortOrder changes, so no other field of
    // filters affects it.
    val filterItems = remember(filters.type, sortOrder) {
        // The category chip is always added before the sort chip. With both set their positions
        // are 0 and 1; with only the sort order set, the sort chip gets position 0.
        buildList<Pair<String, () -> Unit>> {
            filters.type?.let { category ->
                add(category.title to onCategoryClick)
            }
            sortOrder?.let { sort ->
                add(sort.title to onSortClick)
            }
        }
    }

    // With neither value set, nothing is composed, not even the white background or the padding.
    if (filterItems.isNotEmpty()) {
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentPadding = PaddingValues(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The row's own LazyListScope is passed in explicitly because the helper is a plain
            // function, not a LazyListScope extension.
            populateFilterItems(filterItems, this)
        }
    }
}

private fun populateFilterItems(
    filterItems: List<Pair<String, () -> Unit>>,
    scope: LazyListScope
) {
    // Each pair is destructured into its label and click handler, and the list index is passed as
    // the chip's position.
    scope.itemsIndexed(filterItems) { index, (title, onClick) ->
        AnimatedInputChip(
            label = title,
            position = index,
            onClick = onClick
        )
    }
}
