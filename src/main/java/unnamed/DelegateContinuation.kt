/*
 * Resumption frame for BookingRepository2.fetchPresignedUrl: it records the result, sets the
 * label's sign bit and calls that method again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegateContinuation(
    @JvmField val owner: BookingRepository2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    public var result: Any? = null
    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.fetchPresignedUrl(this)
    }
}
