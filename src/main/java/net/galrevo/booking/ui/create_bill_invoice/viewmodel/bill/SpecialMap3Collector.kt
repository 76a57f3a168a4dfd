/*
 * Forwards the searchParams of each incoming ChequeSearchState to the wrapped collector, one emit
 * per upstream value.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChequeSearchParams
import unnamed.ChequeSearchState

public final class SpecialMap3Collector<T>(
    internal val `$this_unsafeFlow`: FlowCollector<ChequeSearchParams>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type makes the cast throw ClassCastException, which propagates to the
        // caller of emit.
        val chequeSearchState = value as ChequeSearchState
        val searchParams = chequeSearchState.searchParams
        this.`$this_unsafeFlow`.emit(searchParams)
    }
}
