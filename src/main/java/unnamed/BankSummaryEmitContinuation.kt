/*
 * Continuation that resumes a suspended emit call on the summary filter collector: invokeSuspend
 * stores the resumed result, sets the sign bit of label (the Kotlin state-machine mark for a
 * resumption) and calls emit again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.BankTransactionsSummaryFilterCollector

class BankSummaryFilterEmitContinuation(
    val outer: BankTransactionsSummaryFilterCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.outer.emit(null, this)
    }
}
