/*
 * Holds the state of a reflective suspend call while it is suspended: the callable, its arguments,
 * the last resume value and the label. When resumed, it calls KCallables.callSuspend again with
 * null arguments and passes itself as the continuation, so that function takes its work back up
 * from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.full.KCallables

class CallSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var callable: ReflectCallable? = null

    @JvmField
    var args: Array<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resume of this instance rather than a fresh
        // call.
        label = label or Int.MIN_VALUE
        return KCallables.callSuspend(null, null, this)
    }
}
