/*
 * Holds the bank account repository and, when resumed, suspends on updating an account with null.
 */
package unnamed

import net.galrevo.booking.repositories.BankAccountRepository

class UpdateBankAccountContinuation(private val repository: BankAccountRepository) {
    suspend fun invokeSuspend(result: Any) = repository.updateBankAccount(null)
}
