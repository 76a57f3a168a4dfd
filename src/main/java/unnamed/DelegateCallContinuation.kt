/*
 * Resumption state for SharedChequeRepository.postRequestLogged: invokeSuspend stores the outcome,
 * sets the sign bit of labelBits and re-enters postRequestLogged with this continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegateCallContinuation(
    val owner: SharedChequeRepository,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.postRequestLogged(null, this)
    }
}
