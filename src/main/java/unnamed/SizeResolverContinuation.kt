/*
 * Continuation for a suspended ConstraintsSizeResolver.size call. On resume it records the result,
 * sets the sign bit of assignedLabel and restarts size with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.compose.ConstraintsSizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SizeResolverContinuation(
    val constraintsSizeResolver: ConstraintsSizeResolver,
    asyncFusableStoreDataFlow: Continuation<Any?>?,
) : ContinuationImpl(asyncFusableStoreDataFlow) {
    var resultSize: Result<Any?> = Result.success(null)

    /**
     * Starts null, and nothing in this class assigns it.
     */
    var resultSizeArg: Ref.ObjectRef<*>? = null

    var assignedLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultSize = result
        assignedLabel = assignedLabel or Integer.MIN_VALUE
        // Returns the size result directly, or COROUTINE_SUSPENDED if size suspends again.
        return (constraintsSizeResolver::size).startCoroutineUninterceptedOrReturn(this)
    }
}
