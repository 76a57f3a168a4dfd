/*
 * Composable filter chips for a booking screen: headed multi-select and single-select chip groups,
 * plus a horizontally scrolling row of removable input chips. Each headed wrapper draws a title
 * and spacing, then hands its options, initial selection and callback straight to the matching
 * FlowRow group. Each group keeps its own selection in remembered state seeded from its
 * parameters, updates that state on a tap and then reports the result through its callback. All
 * chips share a 32dp rounded shape and take their colours from StatusColors.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import unnamed.StatusColors

/**
 * Adds the title, an 8dp gap above the chips and a 20dp gap below them. The actual selection state
 * is held inside FilterChipGroupMultiSelect, not here.
 */
@Composable
fun BSChipsMultiSelect(
    modifier: Modifier = Modifier,
    title: String = "بر اساس دسته",
    options: List<FilterOption> = emptyList(),
    selected: List<FilterOption> = emptyList(),
    onSelectionChange: (List<FilterOption>) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        TextDemiBold18(text = title, color = StatusColors.titleColor)
        Spacer(Modifier.height(8.dp))
        FilterChipGroupMultiSelect(options, selected,onSelectionChange)
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Same layout as the multi-select wrapper. A null option means no chip starts out selected.
 */
@Composable
fun BSChipsSingleSelect(
    modifier: Modifier = Modifier,
    title: String = "بر اساس",
    options: List<FilterOption> = emptyList(),
    option: FilterOption? = null,
    onOptionSelect: (FilterOption) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        option.toString()
        TextDemiBold18(text = title, color = StatusColors.titleColor)
        Spacer(Modifier.height(8.dp))
        FilterChipGroupSingleSelect(options, option, onOptionSelect)
        Spacer(Modifier.height(20.dp))
    }
}


/**
 * Lays the chips out in a FlowRow that wraps onto new lines, with 8dp between chips. Each tap
 * toggles one option and passes the whole updated list to onSelectionChange.
 */
@Composable
fun FilterChipGroupMultiSelect(
    options: List<FilterOption>,
    selected: List<FilterOption> = mutableListOf(),
    onSelectionChange: (List<FilterOption>) -> Unit = {}
) {
    // The selected list is read only on the first composition, because remember has no key. From
    // then on the local selectedFilters, not the parameter, decides which chips are highlighted.
    var selectedFilters by remember { mutableStateOf(selected) }

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Whether a chip is selected is found by equality (==) against the current list, so it
        // relies on how FilterOption defines equals.
        options.forEachIndexed { _, option ->
            val isSelected = selectedFilters.any { it == option }

            FilterChip(
                selected = isSelected,
                onClick = {
                    selectedFilters = if (selectedFilters.any { it == option }) {
                        selectedFilters.filter { it != option }
                    } else {
                        selectedFilters + option
                    }
                    onSelectionChange(selectedFilters)
                },
                label = { TextRegular14NoColor(text = option.name) },
                modifier = Modifier,
                shape = RoundedCornerShape(32.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = StatusColors.containerColor,
                    labelColor = StatusColors.labelColor,
                    selectedContainerColor = StatusColors.outlineColor,
                    selectedLabelColor = StatusColors.contentColor,
                    selectedLeadingIconColor = StatusColors.contentColor
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = false,
                    selected = false,
                    borderWidth = 0.dp
                )
            )
        }
    }
}

/**
 * Starts with the first two of three options selected and prints the selection on each change.
 */
@Preview
@Composable
fun FilterChipGroupMultiSelectPreview() {
    val options = listOf(
        FilterOption("MS Option 1"),
        FilterOption("MS Option 2"),
        FilterOption("MS Option 3")
    )
    // This mutable list is passed where a read-only List is expected. The group never changes it;
    // it only builds new lists from it.
    val selected = mutableListOf(options[0], options[1])
    FilterChipGroupMultiSelect(
        options = options,
        selected = selected,
        onSelectionChange = { selectedItems ->
            println("Selected: ${selectedItems.joinToString { it.name }}")
        }
    )
}


/**
 * Single-choice counterpart that keeps at most one selected option in remembered state, seeded
 * once from option.
 */
@Composable
fun FilterChipGroupSingleSelect(
    options: List<FilterOption>,
    option: FilterOption? = null,
    onOptionSelect: (FilterOption) -> Unit = {},
) {
    var selectedFilter by remember { mutableStateOf(option) }

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A chip is highlighted when its order equals the remembered option's order, not by
        // equality. Any options that share an order light up together. Tapping the chip that is
        // already selected keeps it selected and still calls onOptionSelect, so a choice can never
        // be cleared.
        options.forEachIndexed { _, it ->
            FilterChip(
                selected = selectedFilter?.order == it.order,
                onClick = {
                    selectedFilter = it
                    onOptionSelect(it)
                },
                label = { TextRegular14NoColor(text = it.name) },
                modifier = Modifier,
                shape = RoundedCornerShape(32.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = StatusColors.containerColor,
                    labelColor = StatusColors.labelColor,
                    selectedContainerColor = StatusColors.outlineColor,
                    selectedLabelColor = StatusColors.contentColor,
                    selectedLeadingIconColor = StatusColors.contentColor
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = false,
                    selected = false,
                    borderWidth = 0.dp
                )
            )
        }
    }
}

/**
 * Starts with the first option selected and prints every choice.
 */
@Preview
@Composable
fun FilterChipGroupSingleSelectPreview() {
    val options = listOf(
        FilterOption("Option 1"),
        FilterOption("Option 2"),
        FilterOption("Option 3")
    )
    val selectedOption = options[0]
    FilterChipGroupSingleSelect(
        options = options,
        option = selectedOption,
        onOptionSelect = { selectedItem ->
            println("Selected: ${selectedItem.name}")
        }
    )
}



/**
 * Removable chips in a LazyRow with 20dp side padding and 8dp spacing. Each chip is always drawn
 * unselected with a 1dp outline. The close icon has no handler of its own, so a tap anywhere on
 * the chip calls onChipClick with that option.
 */
@Composable
fun InputChipsRow(
    modifier: Modifier = Modifier,
    options: List<FilterOption>,
    onChipClick: (FilterOption) -> Unit = {}
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are keyed by name, and LazyRow throws if two keys are the same, so option names
        // must be unique here. Keying also lets a chip keep its place when others are removed.
        items(options, key = { it.name }) { option ->
            InputChip(
                selected = false,
                onClick = { onChipClick(option) },
                label = { TextRegular14NoColor(text = option.name) },
                modifier = Modifier,
                trailingIcon = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                },
                shape = RoundedCornerShape(32.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = StatusColors.selectedContainerColor,
                    labelColor = StatusColors.selectedLabelColor,
                    selectedContainerColor = StatusColors.outlineColor,
                    selectedLabelColor = StatusColors.contentColor,
                    selectedLeadingIconColor = StatusColors.contentColor,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = false,
                    borderColor = StatusColors.outlineColor,
                    borderWidth = 1.dp
                )
            )
        }
    }
}

/**
 * Shows three input chips with the default no-op click handler.
 */
@Preview
@Composable
fun InputChipsPreview() {
    val options = listOf(
        FilterOption("Input Option 1"),
        FilterOption("Input Option 2"),
        FilterOption("Input Option 3")
    )
    InputChipsRow(options = options)
}
