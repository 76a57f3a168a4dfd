/*
 * Keeps the state of a chunked flow's collect while it is suspended: the previous collector, the
 * shared buffer reference, the resume value and the label. When resumed, it hands itself back to
 * the owner's collect with a null collector, so the owner reads everything it needs from these
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__TransformKt$chunked$$inlined$unsafeFlow$1`

class ChunkedFlowContinuation(
    @JvmField val owner: `FlowKt__TransformKt$chunked$$inlined$unsafeFlow$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var previous: Collector? = null

    @JvmField
    var buffer: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells collect that this is a resume of this instance, not a new collection.
        this.label = label or Int.MIN_VALUE

        return owner.collect(null, this)
    }
}
