/*
 * Runs one of three bills-list actions on the view model, chosen by index, when invoked as a
 * suspend function with a scope it does not use. Index 0 posts a download-report state, builds a
 * report request and collects the active book's PDF report flow into a CollectorDispatcher, index
 * 1 counts a report click, and any other index re-filters the list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel

class BillsListCoroutine(
    private val index: Int,
    private val viewModel: BillsListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // The state is posted before the report flow is collected, so observers see it
                // before any result of this request arrives.
                viewModel.responseDownloadReport.post(DownloadReportState(false))
                val request = viewModel.createBillReportRequestDto()
                val bookId = viewModel.activeBookId
                viewModel.getBooksBillReportPdfUseCase(bookId, request)
                    .collect(CollectorDispatcher(viewModel, 3))
            }
            1 -> viewModel.filterAfterReportClickToolTipActions.incrementReportClickCount()
            else -> viewModel.filterBillsList(
                viewModel.filterCurrentState.currentValue(),
                viewModel.filterCurrentDateRangeState.currentValue(),
                "setActiveBookId"
            )
        }
    }
}
