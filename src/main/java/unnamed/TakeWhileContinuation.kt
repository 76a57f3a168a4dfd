/*
 * Continuation for the emit of the owner takeWhile collector. Its fields keep the collector, the
 * current item, the last resumed value and the state. invokeSuspend saves its argument and calls
 * owner.emit again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__LimitKt$takeWhile$lambda$6$$inlined$collectWhile$1`

class TakeWhileContinuation(
    val owner: `FlowKt__LimitKt$takeWhile$lambda$6$$inlined$collectWhile$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var collector: `FlowKt__LimitKt$takeWhile$lambda$6$$inlined$collectWhile$1`? = null
    var value: Any? = null
    var state: Int = 0
    var item: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.value = value
        // Flags the call as resumed so the owner continues from the saved state.
        state = state or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
