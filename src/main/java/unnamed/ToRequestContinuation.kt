/*
 * Resumption frame for coil's toRequest: invokeSuspend saves the result, sets the top bit of label
 * and re-enters toRequest with a null first argument and this frame.
 */
package unnamed

import coil3.network.okhttp.internal.UtilsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ToRequestContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return UtilsKt.toRequest(null, this)
    }
}
