/*
 * Continuation for the owner runningFold flow's collect. Across suspensions it keeps the flow
 * collector and a shared Ref that holds the accumulator. invokeSuspend stores the resumed value
 * and calls owner.collect again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__TransformKt$runningFold$$inlined$unsafeFlow$1`

class RunningFoldContinuation(
    val owner: `FlowKt__TransformKt$runningFold$$inlined$unsafeFlow$1`,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0
    var collector: `FlowKt__TransformKt$runningFold$$inlined$unsafeFlow$1`? = null
    var flowCollector: FlowCollector<Any?>? = null
    var accumulator: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as resumed so the owner continues from the saved state.
        state = state or Integer.MIN_VALUE
        return owner.collect(null, this)
    }
}
