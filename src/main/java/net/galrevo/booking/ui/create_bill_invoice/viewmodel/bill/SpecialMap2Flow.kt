/*
 * Exposes a flow of SearchableElState as a flow of their searchParams, with SpecialMap2Collector
 * doing the mapping.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchableElParams
import unnamed.SearchableElState

public final class SpecialMap2Flow(
    internal val `$this_unsafeTransform$inlined`: Flow<SearchableElState>
) : Flow<SearchableElParams> {

    /**
     * Each collect starts a new upstream collection and suspends until that flow completes or
     * fails.
     */
    override suspend fun collect(collector: FlowCollector<SearchableElParams>) {
        this.`$this_unsafeTransform$inlined`.collect(SpecialMap2Collector(collector))
    }
}
