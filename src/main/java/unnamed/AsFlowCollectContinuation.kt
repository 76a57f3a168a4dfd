/*
 * Saved state for a suspended collect on an asFlow flow: the resume result, a label, and the
 * collector and iterator in use. On resume it calls that flow's collect again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$4`

class AsFlowCollectContinuation(
    @JvmField val flow: `FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$4`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var collector: ElementCollector? = null
    @JvmField
    var iterator: Iterator<*>? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting label's sign bit marks this frame as resumed before it is handed back to
        // collect.
        this.label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
