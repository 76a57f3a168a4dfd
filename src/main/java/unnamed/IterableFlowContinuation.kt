/*
 * Keeps the state of a suspended collect on an iterable-backed asFlow flow. The collector and
 * iterator fields hold the collector and its position across the suspension. On resumption,
 * invokeSuspend stores the resumed result and calls collect again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$9`

class IterableFlowContinuation(
    @JvmField val flow: `FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$9`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: ValueCollector? = null

    @JvmField
    var iterator: Iterator<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the frame as resumed so the suspend function continues from its saved label
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
