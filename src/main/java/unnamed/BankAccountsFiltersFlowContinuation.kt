/*
 * Carries the resumption state for the emit method of
 * `BankAccountsArchivedViewModel$getFiltersFlow$$inlined$map$1$2`. Resuming stores the delivered
 * value in result, sets the sign bit of label and calls emit again with a null value and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.`BankAccountsArchivedViewModel$getFiltersFlow$$inlined$map$1$2`

class BankAccountsFiltersFlowContinuation(
    val owner: `BankAccountsArchivedViewModel$getFiltersFlow$$inlined$map$1$2`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
