/*
 * Records where a suspended NetworkFetcher.toImageSource call on fetcher stopped, along with an
 * okio Buffer field. invokeSuspend saves the awaited outcome, flags label and calls toImageSource
 * again to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

class NetworkFetcherContinuation2(@JvmField val fetcher: NetworkFetcher, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var buffer: Buffer? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume, so toImageSource reuses this frame.
        label = label or Int.MIN_VALUE
        // Re-enters toImageSource with this continuation; its argument comes back from the saved state.
        return (NetworkFetcher::toImageSource as (NetworkFetcher, Any?, Continuation<Any?>) -> Any?)(fetcher, null, this)
    }
}
