/*
 * Resumes a_2.doRun: stores the incoming Result as it is, sets the label's sign bit to mark a
 * resume, and returns whatever doRun returns, suspended marker included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a_2.doRun.
class DataStoreRunContinuation(
    val owner: a_2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedOwner: a_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.doRun(this)
    }
}
