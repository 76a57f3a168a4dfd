/*
 * Resume frame for PassThroughEmitter.awaitEmission. invokeSuspend stores the result, sets the
 * label's sign bit to mark a resume, and returns whatever awaitEmission gives back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ThrowingContinuation(val emitter: PassThroughEmitter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return emitter.awaitEmission(this)
        throw NullPointerException()
    }
}
