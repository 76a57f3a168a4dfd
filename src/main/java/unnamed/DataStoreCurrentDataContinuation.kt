/*
 * Holds the resume point for DataStoreImpl.currentData. When resumed, it stores the result, flags
 * the label and calls currentData again with itself.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreCurrentDataContinuation(
    val instance: DataStoreImpl<Any?>,
    p1: Continuation<Any?>
) : ContinuationImpl(p1) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        this.label = this.label or Int.MIN_VALUE
        return instance.currentData(this)
    }
}
