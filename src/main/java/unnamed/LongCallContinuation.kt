/*
 * Resumption state for EasyBillCreator.createBill: holder keeps a PartnerDto2 across a suspension,
 * and invokeSuspend stores the outcome, sets the sign bit of labelBits and re-enters createBill
 * with this continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LongCallContinuation(
    val owner: EasyBillCreator,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var holder: PartnerDto2? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.createBill(null, 0L, null, null, this)
    }
}
