package net.galrevo.booking.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.FilterButton
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import unnamed.FilterOptions
import unnamed.FilterType

/**
 * The search field of the shared-partner Compose lists with the sort-and-filter button beside it;
 * the button opens FilterBottomSheet, whose choices are kept here and reported through
 * onFilterApplied. count (when above zero) is shown in the field's hint.
 */
@Composable
fun SearchBarFilter(
    count: Int = 0,
    onSearchValueChange: (String) -> Unit,
    sortOptions: Map<String, FilterType> = FilterOptions.billSortOptions,
    signLabels: Map<String, String> = FilterOptions.balanceSignLabels,
    dateOptions: Map<String, DateRange>? = null,
    onFilterApplied: (FilterType?, List<String>, DateRange?) -> Unit,
) {
    var sheetVisible by remember { mutableStateOf(false) }
    var selectedTypes by remember { mutableStateOf(emptyList<String>()) }
    var selectedSort by remember { mutableStateOf<FilterType?>(null) }
    var selectedRange by remember { mutableStateOf<DateRange?>(null) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchBar(
            modifier = Modifier.weight(1f),
            hint = if (count > 0) "جستجو در $count مورد" else "جستجو",
            onQueryChanged = onSearchValueChange
        )
        FilterButton(modifier = Modifier.padding(start = 8.dp)) { sheetVisible = true }
    }

    FilterBottomSheet(
        visible = sheetVisible,
        sortOptions = sortOptions,
        signLabels = signLabels,
        dateOptions = dateOptions,
        selectedTypes = selectedTypes,
        selectedSort = selectedSort,
        selectedRange = selectedRange,
        onApply = { sort, types, range ->
            selectedSort = sort
            selectedTypes = types
            selectedRange = range
            sheetVisible = false
            onFilterApplied(sort, types, range)
        },
        onDismiss = { sheetVisible = false }
    )
}
