/*
 * Fetches the cheque list from the sync repository, passing null as its only argument.
 */
package unnamed

import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl

class GetChequesListContinuation(
    private val repository: SyncChequeRepositoryImpl
) {
    suspend fun fetch(): Any? {
        return repository.getChequesList(null)
    }
}
