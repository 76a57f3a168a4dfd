/*
 * Resume point for DebugCoroutineInfoImpl.yieldFrames. Its fields keep the sequence scope, the
 * current stack frame and the coroutine info across suspensions, and invokeSuspend re-enters
 * yieldFrames with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

class YieldFramesContinuation(p1: Continuation<Any?>?, val instance: DebugCoroutineInfoImpl) : ContinuationImpl(p1) {
    var sequenceScope: SequenceScope<*>? = null
    var stackFrame: CoroutineStackFrame? = null
    var coroutineInfo: DebugCoroutineInfoImpl? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        // Setting the sign bit marks this call as a resumption, so yieldFrames continues from its
        // stored label.
        this.label = this.label or Int.MIN_VALUE
        return instance.yieldFrames(null, null, this)
    }

}
