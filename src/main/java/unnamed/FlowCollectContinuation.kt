/*
 * Holds the resume state for FlowTransform.emit: it stores the resumed value, sets the sign bit of
 * resumeLabel to mark a resumption and calls emit again, passing null because the real state lives
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(
    val collector: FlowTransform,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
