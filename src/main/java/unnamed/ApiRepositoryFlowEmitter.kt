/*
 * Emits to the collector whatever repository.safeApiCall returns for a remote-call lambda built
 * with 12 when kind is 0 and 16 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.server.ApiRepository

class ApiRepositoryFlowEmitter(
    val kind: Int,
    val repository: ApiRepository
) {

    suspend fun collectFrom(collector: FlowCollector<Any?>) {
        val apiCall = repository.safeApiCall(ApiRemoteCallLambda(if (kind == 0) 12 else 16, repository))
        collector.emit(apiCall)
    }
}
