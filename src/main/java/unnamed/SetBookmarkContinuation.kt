/*
 * Continuation for a suspended ProductRepository.setBookmark call. On resume it stores the result,
 * sets the sign bit of assignedLabel and calls setBookmark(null, false, this) again with itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetBookmarkContinuation(
    val asynControlledSafeStoreCopy: ProductRepository,
    asyncFusableStoreDataFlow: Continuation<Any?>?,
) : ContinuationImpl(asyncFusableStoreDataFlow) {
    var resultSetBookmark: Result<Any?> = Result.success(null)
    var assignedLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultSetBookmark = result
        assignedLabel = assignedLabel or Integer.MIN_VALUE
        return asynControlledSafeStoreCopy.setBookmark(null, false, this)
    }
}
