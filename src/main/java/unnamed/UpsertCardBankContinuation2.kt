/*
 * Continuation that calls upsertCardBank on the held view model again when a suspension ends, with
 * null as the first argument and itself as continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel

// Resumes CreateInvoiceViewModel#upsertCardBank after a suspension.
class UpsertCardBankContinuation2(
    val viewModel: CreateInvoiceViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return viewModel.upsertCardBank(null, this)
    }
}
