/*
 * Resume state for SuspendCalls.call. It keeps the resumed value, sets the label's sign bit and
 * calls call again with itself and a null first argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so call runs again only on success.
        this.result = result.getOrThrow()
        // flags the call as resumed from this continuation
        label = label or Int.MIN_VALUE
        return SuspendCalls.call(null, this)
    }
}
