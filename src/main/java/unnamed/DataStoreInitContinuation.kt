/*
 * Resumes the data store's read-and-initialize step. Each resume stores the incoming result and
 * re-enters readAndInitOrPropagateAndThrowFailure with this object, whose fields carry state
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreInitContinuation(
    @JvmField val impl: DataStoreImpl<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var state: Any? = null
    @JvmField var label: Int = 0
    @JvmField var store: DataStoreImpl<*>? = null
    @JvmField var savedInt: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.state = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so the step number kept in label's low
        // bits survives.
        this.label = this.label or Int.MIN_VALUE
        return impl.readAndInitOrPropagateAndThrowFailure(this)
    }
}
