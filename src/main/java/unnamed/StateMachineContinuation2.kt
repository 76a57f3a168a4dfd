/*
 * Holds suspension state for PressGestureDetector.tryAcquire. On resumption it saves the result,
 * flags value and calls tryAcquire again with this continuation so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation2(
    val owner: PressGestureDetector,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var value: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        this.value = this.value or Int.MIN_VALUE
        return owner.tryAcquire(completion = this)
    }
}
