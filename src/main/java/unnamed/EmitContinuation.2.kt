/*
 * Keeps the state of a FlowEmitter's emit while it is suspended: the emitter, the resume value and
 * the label. When resumed, it calls the owner's emit again with itself as the continuation, so
 * emit continues from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(@JvmField val owner: FlowEmitter, transform: Continuation<Any?>?) :
    ContinuationImpl(transform) {

    @JvmField
    var emitter: FlowEmitter? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resume of this instance rather than a new emit.
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this) // Passing null because of reusing continuation instance
    }
}
