/*
 * Forwards a bills filter change to the fragment's view model, tagging the call for logging by
 * which of three actions triggered it.
 */
package unnamed

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment

internal class BillsFilterChangeLambda(
    private val fragment: BillsListFragment,
    private val filterPair: Pair<*, *>,
    private val dateRange: SealedLocalDateRange,
    private val stateIndex: Int
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        // Index 0 means a filter change, 1 a deleted filter chip, and any other index a deleted
        // sort chip.
        val logTag = when (stateIndex) {
            0 -> "[${fragment.TAG}]" + "(prepareFilterBottomSheet)onFilterChange"
            1 -> "[${fragment.TAG}]" + "(showSelectedFiltersAndSortsAsChips)onDeleteFilter - chip close btn"
            else -> "[${fragment.TAG}]" + "(showSelectedFiltersAndSortsAsChips)onDeleteSort - chip close btn"
        }
        viewModel.filterBillsList(filterPair, dateRange, logTag)
    }
}
