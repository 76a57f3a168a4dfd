/*
 * Continuation for ChannelFactory.collectFloat: on resume it saves the result, sets label's sign
 * bit and calls collectFloat again with null, 0.0f and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScalarContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var channel: FloatChannel? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return ChannelFactory.collectFloat(null, 0.0f, this)
    }
}
