/*
 * Turns a flow of PartnerSelectedState into a flow of their partnerName strings, using
 * SpecialMap1Collector.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PartnerSelectedState

public final class SpecialMap1Flow(
    internal val `$this_unsafeTransform$inlined`: Flow<PartnerSelectedState>
) : Flow<String> {

    /**
     * Nothing is cached: each collect starts a new upstream collection through a fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        this.`$this_unsafeTransform$inlined`.collect(SpecialMap1Collector(collector))
    }
}
