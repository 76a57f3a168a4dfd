/*
 * Holds the suspended state of a DataStore handleUpdate call: each resume records its result in
 * value and calls handleUpdate again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DataStoreUpdateContinuation(val store: DataStoreImpl<*>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var savedResult: Any? = null
    var currentStore: DataStoreImpl<*>? = null
    var lock: ChatwootInitJob? = null
    var value: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        // Setting the top bit marks this continuation as resuming rather than as a new call, while
        // the lower bits keep the step it had reached.
        this.label = label or Integer.MIN_VALUE
        // Re-enters handleUpdate with this continuation so it resumes where it suspended
        @Suppress("UNCHECKED_CAST")
        val handleUpdate = store::handleUpdate as Function2<Any?, Continuation<Any?>, Any?>
        return handleUpdate(null, this)
    }
}
