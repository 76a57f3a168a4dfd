/*
 * Deletes a bill when kind is 0 and an invoice for any other kind, by id through the repository's
 * API service, and returns that call's result.
 */
package unnamed

public class DeleteDocumentLambda(
    private val repository: BillRepository,
    private val id: String,
    private val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = repository.apiService
        return when (kind) {
            0 -> api.deleteBillAsync(id, true)
            else -> api.deleteInvoice(id, true)
        }
    }
}
