/*
 * Resumes SmoothScroller.processRequests with owner and this continuation. invokeSuspend rethrows
 * a failed result through getOrThrow; otherwise it stores the value and sets the sign bit of
 * stateBits before re-entering.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: SmoothScroller,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: SmoothScroller? = null
    var step: ScrollInfo? = null
    var param: ReorderableItem? = null
    var item: Lambda<*>? = null
    var progress: Float = 0f

    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrThrow()
        stateBits = stateBits or Int.MIN_VALUE
        return SmoothScroller.processRequests(owner, this)
    }

}
