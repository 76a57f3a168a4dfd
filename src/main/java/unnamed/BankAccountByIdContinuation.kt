/*
 * Resumes a suspended BankAccountRepository.getBankAccountById call: invokeSuspend stores the
 * incoming Result, sets the sign bit of label and re-enters getBankAccountById with a null
 * argument and itself as continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.repositories.BankAccountRepository

class BankAccountByIdContinuation(val repository: BankAccountRepository, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return repository.getBankAccountById(null, this)
    }
}
