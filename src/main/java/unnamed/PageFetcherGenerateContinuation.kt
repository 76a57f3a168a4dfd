/*
 * Saves the state of PageFetcher.generateNewPagingSource while it is suspended, keeping the
 * fetcher and the paging source it was working with. When the awaited value arrives, invokeSuspend
 * hands control back to that function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.paging.PageFetcher
import androidx.paging.PagingSource

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PageFetcherGenerateContinuation(
    @JvmField val fetcher: PageFetcher<*, *>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedFetcher: PageFetcher<*, *>? = null

    @JvmField var savedPagingSource: PagingSource<*, *>? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing with Int.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646, and
        // the step number survives in the low bits.
        label = label or Int.MIN_VALUE
        // Resumes generateNewPagingSource, which restores its state from this continuation
        return (PageFetcher<Any, Any>::generateNewPagingSource as (PageFetcher<*, *>, PagingSource<*, *>?, Continuation<Any?>) -> Any?)(fetcher, null, this)
    }
}
