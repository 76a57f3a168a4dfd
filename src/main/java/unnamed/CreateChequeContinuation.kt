/*
 * Suspension frame for AddEditChequeViewModel.createCheque: it stores the result and label, then
 * re-enters createCheque with this frame when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel

class CreateChequeContinuation(val host: AddEditChequeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells createCheque that this frame is being resumed.
        label = label or Int.MIN_VALUE
        return host.createCheque(null, this)
    }
}
