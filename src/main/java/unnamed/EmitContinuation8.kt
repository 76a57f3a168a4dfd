/*
 * Holds the state of a suspended AttachmentStateCollector.emit call. On resumption it stores the
 * result, sets the high flag bit and calls emit again with a null value and itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation8(
    val collector: AttachmentStateCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the continuation as resumed before re-entering the suspended call
        this.flags = this.flags or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
