/*
 * Continuation that resumes a suspended onPreFling on a NestedFlingNode: invokeSuspend stores the
 * result, sets the sign bit of label and calls onPreFling_QWom1Mo again with itself. velocity
 * keeps a Long alongside that state.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PreFlingContinuation4(
    val owner: NestedFlingNode,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var velocity: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.onPreFling_QWom1Mo(0L, this)
    }
}
