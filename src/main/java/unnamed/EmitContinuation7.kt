/*
 * Resumes a suspended ResourceBinder.emit call. The file-level suppressions let invokeSuspend read
 * Result.value, which Kotlin keeps internal, so the raw outcome is stored before label's sign bit
 * is set and emit is re-entered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation7(val flow: ResourceBinder, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    var owner: ResourceBinder? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
