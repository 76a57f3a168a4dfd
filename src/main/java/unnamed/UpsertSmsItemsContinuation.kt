/*
 * Holds the bank SMS repository and, when resumed, suspends on its upsert-preserving-connections
 * call with null.
 */
package unnamed

import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl

class UpsertSmsItemsContinuation(private val repository: BankSmsRepositoryImpl) {
    suspend fun invokeSuspend(result: Any) = repository.upsertSmsItemsPreservingConnections(null)
}
