/*
 * Runs one live-bill repository request chosen by kind and feeds its flow into the matching reduce
 * collector. Kind 0 loads bill details, 1 unarchives a writer partner, and any other value loads
 * the visit bills list; action must have the type that kind expects, or its cast throws.
 */
package net.galrevo.booking.ui.sharedpartner_compose.viewmodel

import unnamed.GetDetailsRequest
import unnamed.LiveBillAction
import unnamed.UnArchiveWriterPartner
import unnamed.VisitBillsListAction

private class TapDragGestureHandler(
    private val viewModel: LiveBillViewModel,
    private val action: LiveBillAction,
    private val kind: Int,
) {

    suspend fun run() {
        when (kind) {
            0 ->
                viewModel.liveBillRepository.liveBillDetails(
                    (action as GetDetailsRequest).partnerId,
                    action.billId,
                ).collect(LiveBillReduceCollector1(viewModel))
            1 ->
                viewModel.liveBillRepository
                    .unArchiveWriterPartner((action as UnArchiveWriterPartner).writerId)
                    .collect(LiveBillReduceCollector3(viewModel))
            else ->
                viewModel.liveBillRepository.visitBillsList(
                    (action as VisitBillsListAction).request,
                ).collect(LiveBillReduceCollector4(viewModel))
        }
    }
}
