package unnamed

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of a suspended writeToDiskCache call so they survive suspension; the fetcher
 * re-enters with this object on resume.
 */
class DiskCacheWriteContinuation(
    val fetcher: NetworkFetcher,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var request: DiskCacheKey? = null
    var snapshotEntry: DiskCacheEntry? = null
    var diskEntry: DiskCacheEntry? = null
    var options: DiskCacheEditor? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the call as a resumption of the suspended write
        label = label or Int.MIN_VALUE
        return fetcher.writeToDiskCache(null, null, null, null, this)
    }
}
