/*
 * Resumes fetchBookBalance on BookBalanceRepository: each resume stores the outcome in result,
 * flags label and re-enters the call with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BookBalanceContinuation(@JvmField val element: BookBalanceRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    var spilledLong: Long = 0
    @JvmField
    var spilledString: String? = null

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Integer.MIN_VALUE
        return element.fetchBookBalance(null, null, this)
    }
}
