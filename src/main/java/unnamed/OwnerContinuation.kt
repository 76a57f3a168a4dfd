/*
 * Continuation frame for ResultOwner.resolve. On resume it saves the incoming value, flags the
 * label and re-enters resolve with itself. It then passes a suspension marker straight through and
 * wraps any other outcome in WrappedResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    @JvmField val owner: ResultOwner,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption before re-entering the owner
        label = label or Int.MIN_VALUE
        val outcome = (owner::resolve as (Any?, Continuation<Any?>) -> Any?)(null, this)
        // COROUTINE_SUSPENDED must reach the caller unwrapped, so the coroutine machinery sees a
        // suspension instead of a finished value.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return WrappedResult(outcome)
    }
}
