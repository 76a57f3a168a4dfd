/*
 * Holds the state of a suspended findBillSummary call: its key, token, request and cache flag
 * survive across suspension, and resuming re-enters findBillSummary through this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigContinuation(
    val owner: BillSummaryRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var key: String? = null
    var token: String? = null
    var request: ConfigSource? = null
    var useCache: Boolean = false
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells findBillSummary that this is a resumption rather than a fresh
        // call.
        resumeState = resumeState or Int.MIN_VALUE
        return owner.findBillSummary(null, null, false, this)
    }
}
