/*
 * Resumption state for CommonLimitOffsetImpl.nonInitialLoad. Resuming saves the result, flags
 * label and calls nonInitialLoad with null and 0 arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.paging.CommonLimitOffsetImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NonInitialLoadContinuation(
    val owner: CommonLimitOffsetImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds a LoadResult2 value that is kept across the suspension.
     */
    var pagingSource: LoadResult2? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return owner.nonInitialLoad(null, 0, this)
    }
}
