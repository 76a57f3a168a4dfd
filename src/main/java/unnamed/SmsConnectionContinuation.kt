/*
 * Resume point for the view model's getSmsWithConnection: it stores the resumed result, sets the
 * top bit of label, and calls getSmsWithConnection again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel

class SmsConnectionContinuation(
    val viewModel: SmsTransactionsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.getSmsWithConnection(null, this)
    }
}
