/*
 * Carries the suspended state of emit on the firstOrNull collectWhile collector. Label, value and
 * savedCollector live here between suspensions, and invokeSuspend records the result, then calls
 * emit again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2`

class FirstOrNullContinuation(
    val collector: `FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2`,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var savedCollector: `FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2`? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells emit that this object is being resumed, so emit reuses it
        // rather than wrapping a new continuation.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the stored label.
        val emit = `FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2`::emit as
            (`FlowKt__ReduceKt$firstOrNull$$inlined$collectWhile$2`, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }
}
