/*
 * Asks the repository for cheque-linked bill data with a null bill id, returning the result.
 */
package unnamed

import net.galrevo.booking.cheque.data.repository.ChequeRepositoryImpl

internal suspend fun chequeLinkedBillContinuation(repository: ChequeRepositoryImpl): Any? {
    return repository.getChequeLinkedBillDataByBillId(null)
}
