/*
 * Captures the suspended state of emit on collector. invokeSuspend keeps the awaited outcome in
 * result, flags label and re-enters emit, which resumes after its last suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.ui.view.fragments.`SmsTransactionsViewModel$fetchBanksList$lambda$1$$inlined$map$2$2`

internal class SmsBanksContinuation(@JvmField val collector: `SmsTransactionsViewModel$fetchBanksList$lambda$1$$inlined$map$2$2`, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Without the sign bit, emit would treat the call as new and wrap this object in a fresh
        // continuation.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation; its argument comes back from the saved state.
        return (FlowCollector<Any?>::emit as (Any?, Any?, Continuation<Any?>) -> Any?)(collector, null, this)
    }
}
