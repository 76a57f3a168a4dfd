/*
 * Suspending pass-through that returns the repository's getChequeDetail result for the given
 * cheque id.
 */
package unnamed

import net.galrevo.booking.cheque.data.repository.ChequeRepositoryImpl

suspend fun getChequeDetailContinuation(
    repo: ChequeRepositoryImpl,
    chequeId: String
) = repo.getChequeDetail(chequeId)
