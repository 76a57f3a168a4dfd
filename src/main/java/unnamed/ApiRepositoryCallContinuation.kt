/*
 * Resume state for SharedChequeRepository.request: it records the resumed value, marks the label,
 * then calls request again with itself and a null first argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ApiRepositoryCallContinuation(val repository: SharedChequeRepository, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so request is not re-entered after a failure.
        this.result = result.getOrThrow()
        // flags the call as resumed from this continuation
        label = label or Integer.MIN_VALUE
        return repository.request(null, this)
    }
}
