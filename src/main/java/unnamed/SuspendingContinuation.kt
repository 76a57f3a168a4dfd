/*
 * Continuation for ProductRepository.deleteProductRecord: on resume it saves the result, sets
 * label's sign bit and calls deleteProductRecord again with null and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(
    val prod: ProductRepository,
    continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
        var record: ProductRecord? = null
        var result: Any? = null
        var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return prod.deleteProductRecord(null, this)
    }
}
