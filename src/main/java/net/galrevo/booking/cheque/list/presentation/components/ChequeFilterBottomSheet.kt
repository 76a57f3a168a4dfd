/*
 * Shows a modal bottom sheet for choosing cheque list filters and sort order. Edits go into a
 * local draft copy of ChequeFilterState. The draft reaches the caller through onFilterChange only
 * when the header's confirm action is tapped; dismissing or going back discards it. The sheet has
 * four chip groups, all drawn by the generic SelectionChipGroup: a multi-select set of FilterItem
 * values, a single sort order, and issue-date and due-date ranges. Each date group has preset
 * chips plus one custom chip that opens a date range picker through the host activity's fragment
 * manager. SelectionChipItem turns each chip click into onToggle(item), or onToggle(null) when a
 * selected single-select chip is tapped again.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedDueDateRange
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange
import net.galrevo.booking.compose.components.TextDemiBold18
import net.galrevo.booking.utilModule.general.isNotNull
import unnamed.AppTypography
import unnamed.ChequeFilterState
import unnamed.ColorPalette
import unnamed.FilterItem
import unnamed.TransactionSortOrder
import unnamed.showDateRangePicker

/**
 * Preset issue-date ranges in the order they appear as chips; the sheet appends one custom-range
 * chip after the last of them.
 */
val issueDatePresets: List<SealedIssueDateRange> = listOf(
    SealedIssueDateRange.LAST_WEEK,
    SealedIssueDateRange.THIS_MONTH,
    SealedIssueDateRange.LAST_THREE_MONTH,
    SealedIssueDateRange.LAST_SIX_MONTH,
    SealedIssueDateRange.LAST_YEAR,
)

/**
 * Preset due-date ranges, forward-looking counterparts of the issue-date presets, also followed by
 * a custom-range chip in the sheet.
 */
val dueDatePresets: List<SealedDueDateRange> = listOf(
    SealedDueDateRange.NEXT_WEEK,
    SealedDueDateRange.NEXT_MONTH,
    SealedDueDateRange.NEXT_SEASON,
    SealedDueDateRange.NEXT_SIX_MONTHS,
    SealedDueDateRange.NEXT_YEAR,
)

/**
 * Sheet header row with a title, a confirm action (icon plus label) and a back label; both
 * callbacks default to no-ops. The title takes weight 1F, so it fills the free width and the two
 * actions sit at the far end at their natural size.
 */
@Composable
private fun BSHeader(
    modifier: Modifier = Modifier,
    title: String,
    actionText: String = "تایید",
    backText: String = "انصراف",
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // background is applied before padding, so the rounded top-corner colour also fills the padded
    // area rather than only the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                ColorPalette.headerBackground,
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1F),
            style = AppTypography.title.copy(color = ColorPalette.headerTitle),
        )
        // The click modifier sits on the inner Row, so the check icon and the confirm label form
        // one touch target.
        Row(
            modifier = Modifier
                .clickable { onConfirm() }
                .wrapContentWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check_primary_500),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.confirmIcon
            )
            Text(
                text = actionText,
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                style = AppTypography.action.copy(color = ColorPalette.confirmText),
            )
        }
        // clickable comes before padding, so the padded area around the back label also responds
        // to taps.
        Text(
            text = backText,
            modifier = Modifier
                .clickable { onBack() }
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .wrapContentWidth(),
            style = AppTypography.action.copy(color = ColorPalette.titleText),
        )
    }
}

/**
 * visible drives both showing the sheet and resetting the draft. Because remember is keyed only on
 * visible, a new state passed while the sheet is already open does not replace the draft; it is
 * picked up on the next open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeFilterBottomSheet(
    visible: Boolean,
    state: ChequeFilterState,
    onFilterChange: (ChequeFilterState) -> Unit,
    onDismiss: () -> Unit,
) {
    // The edited copy is reset from the given state whenever visibility changes
    var current by remember(visible) { mutableStateOf(state) }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Null when the current activity is not a FragmentActivity; the date groups then never open
    // the picker and fall through to storing the tapped chip's range directly.
    val fragmentManager = (LocalActivity.current as? FragmentActivity)?.supportFragmentManager

    // When hidden, nothing is drawn, but the remembered draft and sheet state stay held by this
    // composable.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = ColorPalette.sheetBackground,
            dragHandle = null,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Confirm hands the draft to the caller before dismissing. Back only dismisses, so
                // unsaved edits are dropped and the draft is rebuilt from state when visible next
                // turns true.
                BSHeader(
                    title = "فیلترها و مرتب\u200cسازی",
                    onConfirm = {
                        onFilterChange(current)
                        onDismiss()
                    },
                    onBack = onDismiss)
                // verticalScroll comes after padding, so the padding stays fixed and only the chip
                // groups scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorPalette.surface)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Multi-select chips always pass their item, never null, so the null check
                    // only guards the nullable callback type.
                    SelectionChipGroup(
                        title = "نمایش بر اساس",
                        items = FilterItem.entries,
                        selected = current.items,
                        multiSelect = true,
                        itemLabel = { it.value },
                        onToggle = { option ->
                            if (option != null) {
                                // A new set is built and stored through copy rather than changing
                                // the existing set, so current gets a new value and the sheet
                                // recomposes. Example: items {A}; tapping B gives {A, B}, then
                                // tapping A gives {B}.
                                current = current.copy(
                                    items = current.items.toMutableSet().apply {
                                        if (contains(option)) remove(option) else add(option)
                                    }
                                )
                            }
                        }
                    )
                    // The nullable sortOrder becomes a zero- or one-element set for the chip
                    // group. Tapping the selected sort chip again passes null here, which clears
                    // the sort order.
                    SelectionChipGroup(
                        title = "مرتب\u200cسازی بر اساس",
                        items = TransactionSortOrder.entries,
                        selected = current.sortOrder?.let { setOf(it) } ?: emptySet(),
                        multiSelect = false,
                        itemLabel = { it.value },
                        onToggle = { option ->
                            current = current.copy(sortOrder = option)
                        }
                    )
                    // When the draft already holds a custom issue range, that same instance is
                    // listed as the custom chip, so selected.contains finds it and the chip shows
                    // as selected. Otherwise an empty CUSTOM_RANGE() fills the slot.
                    SelectionChipGroup(
                        title = "فیلتر زمان صدور",
                        items = issueDatePresets + listOf(
                            (current.issueDateRange as? SealedIssueDateRange.CUSTOM_RANGE)
                                ?: SealedIssueDateRange.CUSTOM_RANGE()
                        ),
                        selected = current.issueDateRange?.let { setOf(it) } ?: emptySet(),
                        multiSelect = false,
                        itemLabel = { it.getCorrespondingQueryAndTitle(null).first.orEmpty() },
                        onToggle = { range ->
                            if (range != null) {
                                // Only an unselected custom chip reaches here, because tapping the
                                // selected one sends null and clears the range instead of
                                // reopening the picker. The picker is seeded with the draft's
                                // current custom dates. Its result is applied only when both ends
                                // are non-null; a partial or cancelled pick leaves the draft
                                // unchanged.
                                if (range.itemId == SealedIssueDateRange.CustomRangeId && fragmentManager.isNotNull()) {
                                    showDateRangePicker(
                                        fragmentManager = fragmentManager,
                                        title = "انتخاب تاریخ صدور",
                                        initialStart = current.issueDateRange?.startCustomDate,
                                        initialEnd = current.issueDateRange?.endCustomDate
                                    ) { start, end ->
                                        if (start != null && end != null) {
                                            current =
                                                current.copy(
                                                    issueDateRange = SealedIssueDateRange.CUSTOM_RANGE(
                                                        start, end
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // Preset ranges, or the custom chip when no fragment manager
                                    // is available, are stored as tapped.
                                    current = current.copy(issueDateRange = range)
                                }
                            } else
                                current = current.copy(issueDateRange = null)
                        }
                    )
                    // Mirrors the issue-date group for due dates, with its own custom-range id,
                    // picker title and draft field.
                    SelectionChipGroup(
                        title = "فیلتر زمان سررسید",
                        items = dueDatePresets + listOf(
                            (current.dueDateRange as? SealedDueDateRange.CUSTOM_RANGE)
                                ?: SealedDueDateRange.CUSTOM_RANGE()
                        ),
                        selected = current.dueDateRange?.let { setOf(it) } ?: emptySet(),
                        multiSelect = false,
                        itemLabel = { it.getCorrespondingQueryAndTitle(null).first.orEmpty() },
                        onToggle = { range ->
                            if (range != null) {
                                if (range.itemId == SealedDueDateRange.CustomRangeId && fragmentManager.isNotNull()) {
                                    showDateRangePicker(
                                        fragmentManager = fragmentManager,
                                        title = "انتخاب تاریخ سررسید",
                                        initialStart = current.dueDateRange?.startCustomDate,
                                        initialEnd = current.dueDateRange?.endCustomDate
                                    ) { start, end ->
                                        if (start != null && end != null) {
                                            current =
                                                current.copy(
                                                    dueDateRange = SealedDueDateRange.CUSTOM_RANGE(
                                                        start, end
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    current = current.copy(dueDateRange = range)
                                }
                            } else
                                current = current.copy(dueDateRange = null)
                        }
                    )
                    // Bottom spacing so the last chip group is not flush with the sheet edge when
                    // scrolled to the end.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}

/**
 * Generic chip group where selection is decided by selected.contains, so matching depends on T's
 * equality. The caller owns the selection: this group never changes selected itself and only
 * reports taps through onToggle. showTitle also picks the layout and the trailing spacing.
 */
@Composable
fun <T> SelectionChipGroup(
    title: String,
    items: List<T>,
    selected: Set<T>,
    multiSelect: Boolean,
    itemLabel: (T) -> String = { it.toString() },
    onToggle: (T?) -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTitle) {
            TextDemiBold18(text = title, color = ColorPalette.titleText)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // A titled group wraps chips onto as many lines as needed. An untitled group keeps every
        // chip on one horizontally scrolling line and limits labels to a single line.
        if (showTitle) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items.forEach { item ->
                    SelectionChipItem(
                        item = item,
                        selected = selected,
                        multiSelect = multiSelect,
                        itemLabel = itemLabel,
                        onToggle = onToggle
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items.forEach { item ->
                    SelectionChipItem(
                        item = item,
                        selected = selected,
                        multiSelect = multiSelect,
                        itemLabel = itemLabel,
                        onToggle = onToggle,
                        maxLines = 1
                    )
                }
            }
        }
        // The trailing gap separates stacked titled groups; untitled rows get no extra space.
        if (showTitle) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * maxLines defaults to unlimited, so labels wrap unless the caller caps them.
 */
@Composable
private fun <T> SelectionChipItem(
    item: T,
    selected: Set<T>,
    multiSelect: Boolean,
    itemLabel: (T) -> String,
    onToggle: (T?) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
) {
    // isSelected is read at composition, and the click handler acts on this captured value, which
    // refreshes once the caller's new selected set causes recomposition.
    val isSelected = selected.contains(item)
    // A disabled, unselected border spec with zero width means no chip ever draws a visible
    // outline, selected or not.
    FilterChip(
        selected = isSelected,
        onClick = {
            // In single-select mode, clicking the selected chip clears the selection
            if (!multiSelect) {
                if (!isSelected) {
                    onToggle(item)
                } else {
                    onToggle(null)
                }
            } else {
                // In multi-select mode, adding versus removing is left entirely to the caller's
                // onToggle.
                onToggle(item)
            }
        },
        label = {
            Text(
                text = itemLabel(item),
                color = if (isSelected) ColorPalette.surface else ColorPalette.chipLabel,
                maxLines = maxLines,
                style = AppTypography.chipLabel
            )
        },
        leadingIcon = if (multiSelect && isSelected) {
            {
                // Only selected chips in multi-select groups get this check icon; single-select
                // chips show selection through colour alone.
                Icon(
                    painter = painterResource(R.drawable.ic_check_white),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ColorPalette.chipBackground
                )
            }
        } else null,
        shape = RoundedCornerShape(32.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = ColorPalette.chipBackground,
            labelColor = ColorPalette.chipLabel,
            selectedContainerColor = ColorPalette.selectedChip,
            selectedLabelColor = ColorPalette.surface
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = false,
            selected = false,
            borderWidth = 0.dp
        )
    )
}
