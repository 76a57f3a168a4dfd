package unnamed

import net.galrevo.booking.server.toRepositoryResult2

class NetworkRequestHelper(
    private val api: ApiClient
) {
    suspend fun fetch(endpoint: String) = (
        if (!api.connectivity.isConnected()) {
            JsonPayload(
                code = null,
                message = "No_internet_connection",
                data = null
            )
        } else {
            api.safeApiCall {
                api.request(endpoint)
            }
        }
    ).toRepositoryResult2()
}
