/*
 * Keeps the state of a suspended EmittingCollector.emit call: the collector and ref it needs after
 * resuming, the resumed result and its label. On resumption it re-enters the owner's emit, passing
 * this frame instead of a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CollectorEmitContinuation(
    @JvmField val owner: EmittingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var collector: EmittingCollector? = null

    @JvmField
    var ref: Ref.ObjectRef<Any?>? = null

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
