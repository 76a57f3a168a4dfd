/*
 * Continuation for ProductsFragmentListener.request: on resume it saves the result, sets label's
 * sign bit and re-enters request with itself. A finished value comes back wrapped in
 * ResultWrapper, while COROUTINE_SUSPENDED passes through unwrapped.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultWrappingContinuation(
    val prod: ProductsFragmentListener,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Integer.MIN_VALUE
        val outcome: Any? = this.prod.request(null, this)
        return if (outcome === SuspendState.COROUTINE_SUSPENDED) outcome else ResultWrapper(outcome)
    }
}
