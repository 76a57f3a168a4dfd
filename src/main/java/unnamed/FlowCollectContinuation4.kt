/*
 * Continuation for the owner flow's collect, holding the collector, a LongArray with an index and
 * a count, and the state. invokeSuspend stores the resumed value and calls owner.collect again
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$8`

class FlowCollectContinuation4(
    val owner: `FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$8`,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0
    var collector: FlowCollector<*>? = null
    var ids: LongArray? = null
    var index: Int = 0
    var count: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as resumed so the owner continues from the saved state.
        state = state or Integer.MIN_VALUE
        return owner.collect(null, this)
    }
}
