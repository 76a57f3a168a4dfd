/*
 * Exposes a flow of ChequeSearchState as a flow of their searchParams, with SpecialMap3Collector
 * doing the mapping.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChequeSearchParams
import unnamed.ChequeSearchState

public final class SpecialMap3Flow(
    internal val `$this_unsafeTransform$inlined`: Flow<ChequeSearchState>
) : Flow<ChequeSearchParams> {

    /**
     * Each collect starts a new upstream collection and suspends until that flow completes or
     * fails.
     */
    override suspend fun collect(collector: FlowCollector<ChequeSearchParams>) {
        this.`$this_unsafeTransform$inlined`.collect(SpecialMap3Collector(collector))
    }
}
