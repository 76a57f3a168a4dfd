/*
 * Re-enters DataStoreImpl.decrementCollector after a suspension, passing this continuation back
 * with the resumed result stored and the sign bit of resumeMarker set.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class DataStoreDecrementContinuation(
    val dataStore: DataStoreImpl<*>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var storage: DataStoreImpl<*>? = null
    var collectorHandle: Mutex? = null
    var result: Any? = null
    var resumeMarker: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = dataStore.decrementCollector(this.also {
        // getOrThrow rethrows a failure, so decrementCollector is not re-entered on error.
        it.result = result.getOrThrow()
        resumeMarker = resumeMarker or Int.MIN_VALUE
    })
}
