/*
 * Resumption state for the coil NetworkFetcher.fetch call. When resumed, it saves the result, sets
 * the sign bit of label and calls fetch again with itself as the continuation. urlRef and
 * resultRef hold Ref.ObjectRef values that live across that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class NetworkFetcherContinuation(
    val fetcher: NetworkFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var urlRef: Ref.ObjectRef<*>? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return fetcher.fetch(this)
    }
}
