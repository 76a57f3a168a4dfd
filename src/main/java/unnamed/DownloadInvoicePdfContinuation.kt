/*
 * Resume frame for ReportsRepository.downloadAnInvoicePDF2. stateA, stateB and flagA carry locals
 * across the suspension. invokeSuspend stores the result, sets the label's sign bit to mark a
 * resume, and calls that function again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.repositories.ReportsRepository

class DownloadInvoicePdfContinuation(val repository: ReportsRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var stateA: InvoiceDownloadArgs? = null
    var stateB: InvoiceDownloadResult? = null
    var flagA: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return repository.downloadAnInvoicePDF2(null, false, (this as Continuation<Boolean>))
    }
}
