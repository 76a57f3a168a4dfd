/*
 * Continuation frame for ProductRepository.patchProduct that keeps the product being handled and
 * the value it resumed with. Each resume calls patchProduct again, passing this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation3(
    @JvmField val repository: ProductRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField
    var product: ProductWithLatestRecord? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        // The sign bit marks the frame as resumed, so patchProduct continues from the saved label.
        this.label = this.label or Int.MIN_VALUE
        return repository.patchProduct(null, null, this)
    }
}
