/*
 * Continuation frame for UnbatchedFlowCombiner.onNext, reached through the suppressed visibility
 * checks. onNext parks its locals in the saved fields before suspending. On resume, invokeSuspend
 * stores the result and calls onNext again with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.UnbatchedFlowCombiner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCombinerContinuation(
    @JvmField val owner: UnbatchedFlowCombiner<*, *>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    // Values kept across suspension by the combiner's onNext
    @JvmField var savedCombiner: UnbatchedFlowCombiner<*, *>? = null
    @JvmField var savedValue: Any? = null
    @JvmField var savedState: CombinerState? = null
    @JvmField var savedIndex: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saved before re-entry so it is in place when onNext runs again.
        this.result = result.value
        // Marks the call as a resumption before re-entering onNext
        label = label or Int.MIN_VALUE
        return (owner::onNext as (Int, Any?, Continuation<Any?>) -> Any?)(0, null, this)
    }
}
