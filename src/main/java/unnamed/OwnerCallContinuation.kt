/*
 * Paused frame for PairedValueHandler.handle on handler. invokeSuspend saves the awaited outcome
 * and calls handle again to continue from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerCallContinuation(@JvmField val handler: PairedValueHandler, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resume, so handle reuses the frame instead of starting a
        // new call.
        label = label or Int.MIN_VALUE
        // Re-enters handle with this continuation; its arguments come back from the saved state.
        return (PairedValueHandler::handle as (PairedValueHandler, Long, Long, Continuation<Any?>) -> Any?)(handler, 0L, 0L, this)
    }
}
