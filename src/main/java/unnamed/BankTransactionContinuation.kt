/*
 * Resumes repository.createBankTransaction after a suspension by saving the outcome in result and
 * passing this continuation back in with a null argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.repositories.BankAccountRepository

class BankTransactionContinuation(
    val repository: BankAccountRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var flowState: BankTransaction? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit changes, so a stateFlags of 2 becomes -2147483646.
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return repository.createBankTransaction(null, this)
    }
}
