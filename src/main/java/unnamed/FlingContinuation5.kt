/*
 * Holds the state of a suspended SwipeableNestedScrollConnection.onPreFling_QWom1Mo call,
 * including a velocity field. On resumption it stores the result, sets the high flag bit and calls
 * it again with 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation5(
    val owner: SwipeableNestedScrollConnection,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var velocity: Long = 0L
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed before re-entering the suspended call
        this.flags = this.flags or Int.MIN_VALUE
        return owner.onPreFling_QWom1Mo(0L, this)
    }
}
