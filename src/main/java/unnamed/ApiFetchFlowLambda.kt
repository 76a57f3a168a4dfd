package unnamed

import net.galrevo.booking.server.ApiRepository

class ApiFetchFlowLambda(
    private val repository: ApiRepository,
    private val id: String,
    private val mode: Int,
) {
    // emits the result of the API call selected by mode
    suspend fun invoke(collector: FlowSink) {
        // Emits exactly one value per collection, whatever safeApiCall returns.
        collector.emit(repository.safeApiCall(ApiCallLambda(repository, id, null, mode)))
    }
}
