/*
 * Holds suspension state for StartOnceCollector.emit. On resumption it saves the result, flags
 * value and calls emit again with a null value and this continuation, so emit can continue from
 * its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    val collector: StartOnceCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var value: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        this.value = this.value or Int.MIN_VALUE
        return collector.emit(value = null, completion = this)
    }
}
