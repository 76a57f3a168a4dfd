/*
 * Resumption state for `LiveBillListTransformedUseCase$invoke$$inlined$map$1$2`.emit. After saving
 * the result and flagging label, it invokes emit with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.sharedpartner_compose.usecase.`LiveBillListTransformedUseCase$invoke$$inlined$map$1$2`

class LiveBillListTransformedContinuation(
    val owner: `LiveBillListTransformedUseCase$invoke$$inlined$map$1$2`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Extra slots for emit's own state across a suspension, kept alongside result and label.
     */
    var collector: ValueCollector? = null
    var index: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
