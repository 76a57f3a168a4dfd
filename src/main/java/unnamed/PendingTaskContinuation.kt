/*
 * Carries PendingTask.await across suspensions. On each resume it stores the Result, sets label's
 * sign bit without touching its low bits, and calls await again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for [PendingTask.await]. */
class PendingTaskContinuation(
    @JvmField val owner: PendingTask,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = (label or Int.MIN_VALUE)
        return owner.await(this)
    }
}
