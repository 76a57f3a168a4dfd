/*
 * Resumes the inlined map collector's emit after a suspension by saving the result and calling
 * emit again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.`CreateInvoiceViewModel$special$$inlined$map$1$2`

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class CreateInvoiceMapContinuation(
    @JvmField
    val owner: `CreateInvoiceViewModel$special$$inlined$map$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as a resumed continuation, so emit reuses its
        // saved state.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the saved label
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
