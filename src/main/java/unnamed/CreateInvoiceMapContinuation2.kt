/*
 * Continuation for a suspending emit on the mapped-flow collector it owns: when resumed it stores
 * the result, marks flags and calls owner.emit again with a null value and itself as the
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.`CreateInvoiceViewModel$special$$inlined$map$3$2`

class CreateInvoiceMapContinuation(
    val owner: `CreateInvoiceViewModel$special$$inlined$map$3$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of flags as they
        // were.
        this.flags = flags or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
