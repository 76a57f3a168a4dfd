/*
 * Resumes owner.process with itself after recording the result and setting the label's sign bit,
 * and wraps any finished value in a ResultWrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultWrappingContinuation3(
    val owner: ResultOwner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val res = owner.process(null, this)
        // The suspension marker must pass through unwrapped so that the caller still sees a
        // suspension.
        return if (res === COROUTINE_SUSPENDED) res else ResultWrapper(res)
    }
}
