/*
 * Holds the resumed result and step number for a suspended emit call on the any-collector.
 * Resuming calls collector.emit again and passes this object, so that call gets back its label and
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.`FlowKt__LogicKt$any$$inlined$collectWhile$1`

class AnyCollectContinuation(
    val collector: `FlowKt__LogicKt$any$$inlined$collectWhile$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: `FlowKt__LogicKt$any$$inlined$collectWhile$1`? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the step bits as they are; for example, label 1 becomes
        // 0x80000001.
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
