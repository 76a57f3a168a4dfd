/*
 * Continuation that calls getChequeBillList on the held repository again when a suspension ends,
 * passing null for the first argument and itself as continuation; the method's return,
 * COROUTINE_SUSPENDED included, is returned unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.cheque.data.repository.SyncChequeBillRepositoryImpl

// Resumes SyncChequeBillRepositoryImpl#getChequeBillList after a suspension.
class ChequeBillListContinuation(
    val repository: SyncChequeBillRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return repository.getChequeBillList(null, this)
    }
}
