/*
 * Resumes a suspended emit on the outer flow collector: invokeSuspend stores the outcome and calls
 * outer.emit with a null value and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.`AddNewProductViewModel$special$$inlined$map$1$2`

class AddNewProductMapContinuation(
    val outer: `AddNewProductViewModel$special$$inlined$map$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the top bit, so a label of 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return outer.emit(null, this)
    }
}
