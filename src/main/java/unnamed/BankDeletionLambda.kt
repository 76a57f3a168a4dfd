/*
 * Deletes a remote record by id through the repository's API: type 0 deletes a bank account, and
 * any other type deletes a transaction.
 */
package unnamed

class BankDeletionLambda(
    private val type: Int,
    private val repository: BankRemoteDataSource,
    private val remoteId: String
) {
    suspend operator fun invoke(): Any? {
        val api = repository.api
        return when (type) {
            0 -> api.deleteABankAccount(remoteId)
            else -> api.deleteTransaction(remoteId)
        }
    }
}
