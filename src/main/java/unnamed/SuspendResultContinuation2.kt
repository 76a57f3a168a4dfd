package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the DpState and resume state so animateToState can continue after it suspends.
 */
class SuspendResultContinuation2(
    val owner: AnimatedDpState,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var state: DpState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the call as a resumption of the suspended animation
        label = label or Int.MIN_VALUE
        return owner.animateToState(null, this)
    }
}
