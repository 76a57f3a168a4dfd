/*
 * Maps each upstream value to its partnerName and passes that string to the wrapped collector.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PartnerSelectedState

public final class SpecialMap1Collector<T>(
    internal val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a PartnerSelectedState makes this cast throw ClassCastException.
        val partnerSelectedState = value as PartnerSelectedState
        val str = partnerSelectedState.partnerName
        this.`$this_unsafeFlow`.emit(str)
    }
}
