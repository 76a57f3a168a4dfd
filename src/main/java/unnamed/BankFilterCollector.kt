/*
 * Holds the paused state of an emit call on the filtered bank-transaction collector. When the
 * coroutine resumes, invokeSuspend saves the result, flags the label, and calls emit again with
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.`BankTransactionsViewModel$getBankTransactionFilterOptions$$inlined$filter$1$2`

class BankFilterCollector(
    val collector: `BankTransactionsViewModel$getBankTransactionFilterOptions$$inlined$filter$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the whole Result wrapper, not its unwrapped value.
        this.result = result
        // Mark the call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
