/*
 * Suspension frame for the shared-cheques filter map collector: it records the result and label,
 * then resumes by calling emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.sharedcheque.viewmodel.`ViewModelSharedChequesList$filterSharedChequesList$1$invokeSuspend$$inlined$map$1$2`

class SharedChequesFilterContinuation(
    val collector: `ViewModelSharedChequesList$filterSharedChequesList$1$invokeSuspend$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit shows emit that this frame comes back from a suspension and is not a new
        // call.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
