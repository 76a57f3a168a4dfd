/*
 * Runs one of two suspend actions on a CustomerViewModel, chosen by type: 0 starts a bill report
 * PDF download and collects its flow, and any other value raises the report-click count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.viewModel.CustomerViewModel

class BillReportLambda(
    val viewModel: CustomerViewModel,
    val type: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                viewModel.run {
                    responseDownloadReport.postValue(LoadingState(false))
                    val dto = createBillReportRequestDto()
                    // The partner id is sent as its hex string.
                    val flow = getPartnerBillReportPdfUseCase(partnerIdFlow.value.toHexString(), dto)
                    flow.collect(CustomerReportCollector(this, 0))
                }
            }

            else -> viewModel.filterAfterReportClickToolTipActions.incrementReportClickCount()
        }
    }
}
