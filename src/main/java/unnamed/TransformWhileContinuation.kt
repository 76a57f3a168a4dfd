/*
 * Keeps the state of a suspended emit in the collector that transformWhile uses to collect its
 * upstream until it is told to stop. The collector field holds that collector across the
 * suspension. On resumption it stores the result and calls the owner's emit again, passing this
 * frame in place of a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`

class TransformWhileContinuation(
    @JvmField val owner: `FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var collector: `FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1`? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the frame as resumed so the suspend function continues from its saved label
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
