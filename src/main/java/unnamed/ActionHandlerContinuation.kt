/*
 * Resumes LiveBillsActionHandler.handle: each resume stores the incoming result, flags the label
 * and re-enters handle with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of LiveBillsActionHandler.handle; wraps a finished value as a Result.
class ActionHandlerContinuation(
    val handler: LiveBillsActionHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as a resume rather than a fresh start.
        this.label = this.label or Int.MIN_VALUE
        val value = handler.handle(null, this)
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Result<Any?>(value)
    }
}
