/*
 * Keeps the suspended state of PagingSourceSharedBills.load between suspension points and calls
 * load again when it is resumed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedBills

// Continuation of PagingSourceSharedBills.load; resuming it re-enters load with the saved state.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class PagingSharedBillsLoadContinuation(val bills: PagingSourceSharedBills, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var paginationState = 0
    var result: Result<Any?> = Result.success(null)
    var loadFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of loadFlags marks a resumed call rather than a fresh one; the null
        // argument stands in for the load params.
        this.loadFlags = loadFlags or Int.MIN_VALUE
        val load = PagingSourceSharedBills::load as (PagingSourceSharedBills, Any?, Continuation<Any?>) -> Any?
        return load(bills, null, this)
    }
}
