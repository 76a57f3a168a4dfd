/*
 * Resuming stores the incoming result, flags labelBits and re-enters the collector's emit with
 * this object, passing null as the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.`BankAccountsViewModel$getBankAccountsSummary$lambda$0$$inlined$map$1$2` as BankAccountsSummaryCollector

// Suspended state of the bank accounts summary collector's emit.
class BankAccountsSummaryContinuation(
    val collector: BankAccountsSummaryCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var labelBits = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks this continuation as resumed before emit is re-entered.
        labelBits = labelBits or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
