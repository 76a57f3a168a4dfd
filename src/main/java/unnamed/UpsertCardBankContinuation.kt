/*
 * Resumption state for ViewModelInvoiceView.upsertCardBank. invokeSuspend unwraps the Result
 * first, so a failed step throws here instead of re-entering upsertCardBank. On success it stores
 * the value, sets the sign bit of labelBits and calls upsertCardBank again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView

class UpsertCardBankContinuation(
    val viewModel: ViewModelInvoiceView,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrThrow()
        labelBits = labelBits or Int.MIN_VALUE
        return viewModel.upsertCardBank(null, this)
    }
}
