/*
 * Wraps input and id in a DeleteDocumentLambda and runs it through safeApiCall only when the
 * network monitor reports online; otherwise returns an ApiError2 carrying No_internet_connection.
 */
package unnamed

class ApiCallLambda(
    val holder: BookingRepository2,
    val input: String,
    val id: Int
) {
    suspend fun invoke(): Any {
        val repository = holder.apiRepository
        return if (repository.networkMonitor.isOnline()) {
            repository.safeApiCall(DeleteDocumentLambda(repository, input, null, id))
        } else {
            ApiError2(null, "No_internet_connection", null)
        }
    }
}
