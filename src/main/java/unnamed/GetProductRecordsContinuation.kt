/*
 * Resumes getProductRecords on ProductRepository: each resume stores the outcome in result, sets
 * the sign bit of label while keeping its low bits, and re-enters the call with null and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetProductRecordsContinuation(@JvmField val element: ProductRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Integer.MIN_VALUE
        return element.getProductRecords(null, this)
    }
}
