/*
 * Suspends on updateTransaction with both arguments null and returns its result.
 */
package unnamed

import net.galrevo.booking.repositories.BankAccountRepository

internal suspend fun BankAccountRepository.updateTransactionContinuation() = updateTransaction(null, null)
