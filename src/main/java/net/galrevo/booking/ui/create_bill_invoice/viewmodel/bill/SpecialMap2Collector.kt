/*
 * Forwards the searchParams of each incoming SearchableElState to the wrapped collector, one emit
 * per upstream value.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchableElParams
import unnamed.SearchableElState

public final class SpecialMap2Collector<T>(
    internal val `$this_unsafeFlow`: FlowCollector<SearchableElParams>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type makes the cast throw ClassCastException, which propagates to the
        // caller of emit.
        val searchableElState = value as SearchableElState
        val searchParams = searchableElState.searchParams
        this.`$this_unsafeFlow`.emit(searchParams)
    }
}
