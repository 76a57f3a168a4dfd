/*
 * Collects the repository's shared-partner summary for model.partnerId, handing each emission to
 * LiveBillReduceCollector2.
 */
package net.galrevo.booking.ui.sharedpartner_compose.viewmodel

private class SharedPartnerSummaryLoader(private val model: LiveBillViewModel) {

    suspend fun load() {
        model.liveBillRepository.sharedPartnerSummary(
            model.partnerId,
        ).collect(LiveBillReduceCollector2(model))
    }
}
