/*
 * Suspension frame for DataStoreImpl.writeData: it keeps the write state, result and label, and
 * calls writeData with false and itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteDataContinuation(val host: DataStoreImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Holds the write state across the suspension so the write can go on after resuming.
     */
    var savedState: WriteState? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return host.writeData(null, false, this)
    }
}
