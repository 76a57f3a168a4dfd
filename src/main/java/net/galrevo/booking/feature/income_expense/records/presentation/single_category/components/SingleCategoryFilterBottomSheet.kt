/*
 * Shows a full-height modal bottom sheet for editing a record filter, with chip groups for
 * connection statuses, sort order and date range. The composable keeps no filter state of its own.
 * Each chip tap builds a new RecordFilter with copy and passes it to onFilterChange, and sort
 * changes go to onSortOrderChange. The caller must pass the updated values back in for the chips
 * to show the new selection. A custom range is picked in a date range picker dialog through the
 * activity's fragment manager when there is one.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.cheque.list.presentation.components.SelectionChipGroup
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseBottomSheetHeader

import unnamed.ConnectionStatus
import unnamed.RecordFilter
import unnamed.showDateRangePicker
import unnamed.StatusColors
import unnamed.TransactionListSortOrder

/**
 * The preview shows the sheet open, with the this-month range and the connected status selected.
 * Every callback discards its input, so taps never change what is shown.
 */
@Composable
fun PreviewSingleCategoryFilterBottomSheet() {
    // Here fromDate and toDate are null even though a range is selected. Tapping the this-month
    // chip does nothing, because that branch only compares selectedDateRange.
    val state = RecordFilter(
        fromDate = null,
        toDate = null,
        selectedDateRange = SealedLocalDateRange.THIS_MONTH,
        selectedStatuses = setOf(ConnectionStatus.CONNECTED)
    )
    // Arguments are positional: visible, filter, sort order, filter callback, sort callback, then
    // emptyAction as onDismiss and noOp as onConfirm.
    SingleCategoryFilterBottomSheet(true, state, TransactionListSortOrder.NEWEST, ::consumeRecordFilter, ::consumeSortOrder, ::emptyAction, ::noOp)
}

@Composable
fun SingleCategoryFilterBottomSheet(
    visible: Boolean,
    filter: RecordFilter,
    sortOrder: TransactionListSortOrder,
    onFilterChange: (RecordFilter) -> Unit,
    onSortOrderChange: (TransactionListSortOrder) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The sheet state is remembered before the visible check, so it is created on every
    // composition whether or not the sheet is shown. skipPartiallyExpanded makes the sheet open
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This is a safe cast, so fragmentManager is null when the activity is missing or is not a
    // FragmentActivity. In that case a custom range chip falls through to the preset branch.
    val activity = LocalActivity.current as? FragmentActivity
    val fragmentManager = activity?.supportFragmentManager

    if (visible) {
        val statuses = listOf(ConnectionStatus.CONNECTED, ConnectionStatus.NOT_CONNECTED)
        // If a custom range is already selected it is reused, so its chip keeps the chosen dates
        // and compares equal to the selection. Otherwise a default CUSTOM_RANGE is offered.
        val customRange = (filter.selectedDateRange as? SealedLocalDateRange.CUSTOM_RANGE)
            ?: SealedLocalDateRange.CUSTOM_RANGE()

        val dateRanges = listOf(
            SealedLocalDateRange.THIS_MONTH,
            SealedLocalDateRange.LAST_TWO_MONTH,
            SealedLocalDateRange.LAST_THREE_MONTH,
            SealedLocalDateRange.LAST_SIX_MONTH,
            SealedLocalDateRange.LAST_YEAR,
            customRange
        )

        // Swiping the sheet away or tapping outside it calls onConfirm, not onDismiss. onDismiss
        // is reachable only through the header.
        ModalBottomSheet(
            onDismissRequest = onConfirm,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            ),
            containerColor = StatusColors.SheetBackground,
            tonalElevation = 0.dp,
            dragHandle = null,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IncomeExpenseBottomSheetHeader(
                        "نحوه نمایش",
                        onDismiss,
                        onConfirm
                    )
                    // Only this inner column scrolls, so the header stays fixed above the chips.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // The status group is passed true, while the sort and date groups below
                        // are passed false.
                        SelectionChipGroup(
                            "نمایش براساس",
                            statuses,
                            filter.selectedStatuses,
                            true,
                            { rw -> statusTitle(rw) },
                            {
                                // The tapped status is toggled in the set. For example,
                                // {CONNECTED} plus a tap on NOT_CONNECTED gives both statuses, and
                                // a tap on CONNECTED gives an empty set. An empty set is stored as
                                // is. filterNotNull keeps null out of the stored set.
                                val isSelected = it in filter.selectedStatuses
                                onFilterChange(
                                    filter.copy(
                                        selectedStatuses = (if (isSelected) {
                                            filter.selectedStatuses - it
                                        } else {
                                            filter.selectedStatuses + it
                                        }).filterNotNull().toSet()
                                    )
                                )
                            }
                        )
                        SelectionChipGroup(
                            "مرتب‌سازی براساس",
                            TransactionListSortOrder.entries,
                            setOf(sortOrder),
                            false,
                            { m -> sortOrderTitle(m) },
                            {
                                // The callback fires only for a real change. A null tap is
                                // ignored, so the current sort order stays selected.
                                if (sortOrder != it && it != null) {
                                    onSortOrderChange(it)
                                }
                            }
                        )
                        // The selected set holds at most one range, and it is empty when
                        // selectedDateRange is null.
                        SelectionChipGroup(
                            "بازه زمانی",
                            dateRanges,
                            filter.selectedDateRange?.let { setOf(it) } ?: emptySet(),
                            false,
                            { range -> rangeTitle(range) },
                            { range ->
                                if (range == null) {
                                    // A null tap clears the dates and the range together. The
                                    // callback fires only if at least one of them was set.
                                    if (filter.fromDate != null || filter.toDate != null || filter.selectedDateRange != null) {
                                        onFilterChange(
                                            filter.copy(
                                                fromDate = null,
                                                toDate = null,
                                                selectedDateRange = null
                                            )
                                        )
                                    }
                                } else if (range is SealedLocalDateRange.CUSTOM_RANGE && fragmentManager != null) {
                                    // A custom range is picked in a dialog; without a fragment manager it is applied like the others
                                    showDateRangePicker(
                                        fragmentManager,
                                        "بازه زمانی انتخابی",
                                        filter.selectedDateRange?.startCustomDate,
                                        filter.selectedDateRange?.endCustomDate
                                    ) { startDate, endDate ->
                                        if (startDate != null && endDate != null) {
                                            // The picker result is applied only when both dates
                                            // are present. The dates are stored in fromDate and
                                            // toDate as their toString forms.
                                            val newSelected = SealedLocalDateRange.CUSTOM_RANGE(startDate, endDate)
                                            val startStr = startDate.toString()
                                            val endStr = endDate.toString()

                                            // Nothing is sent when the text dates and the range
                                            // all match the current filter. This relies on
                                            // CUSTOM_RANGE equality.
                                            if (filter.fromDate != startStr ||
                                                filter.toDate != endStr ||
                                                filter.selectedDateRange != newSelected
                                            ) {
                                                onFilterChange(
                                                    filter.copy(
                                                        fromDate = startStr,
                                                        toDate = endStr,
                                                        selectedDateRange = newSelected
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Re-tapping the selected preset sends nothing. Otherwise
                                    // toDateRange gives the start and end values that go into
                                    // fromDate and toDate. A custom range with no fragment manager
                                    // goes through here too.
                                    if (filter.selectedDateRange != range) {
                                        val (start, end) = range.toDateRange()
                                        onFilterChange(
                                            filter.copy(
                                                fromDate = start,
                                                toDate = end,
                                                selectedDateRange = range
                                            )
                                        )
                                    }
                                }
                            }
                        )
                        // This leaves space below the last chip group inside the scrolling area.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        )
    }
}

private fun sortOrderTitle(m: TransactionListSortOrder) = m.title

private fun statusTitle(rw: ConnectionStatus) = rw.title

/**
 * The chip label is the first element of the pair that getCorrespondingQueryAndTitle returns.
 */
private fun rangeTitle(range: SealedLocalDateRange) = range.getCorrespondingQueryAndTitle().first

/**
 * The functions from here down have empty bodies. They fill the preview's callback parameters, and
 * emptyAction and noOp cover the dismiss and confirm slots.
 */
private fun consumeSortOrder(m: TransactionListSortOrder) {}

private fun consumeRecordFilter(filter: RecordFilter) {}

private fun noOp() {}

private fun emptyAction() {}
