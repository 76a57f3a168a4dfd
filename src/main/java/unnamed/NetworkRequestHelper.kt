/*
 * Wraps two API calls so that, while there is no connection, the request is skipped and a payload
 * holding only the "No_internet_connection" string is built instead. Either payload is then
 * converted with toRepositoryResult2.
 */
package unnamed

import net.galrevo.booking.server.toRepositoryResult2

class NetworkRequestHelper(
    private val api: ApiClient
) {
    suspend fun fetch(sellerPhone: String) = (
        if (!api.connectivity.isConnected()) {
            JsonPayload<SellerCatalog>(null, "No_internet_connection", null)
        } else {
            // The service call runs inside the client's safeApiCall.
            api.safeApiCall {
                api.apiVitrineService.getSellerCatalog(sellerPhone)
            }
        }
    ).toRepositoryResult2()

    /** Sends a buyer's order to the seller (no request without a connection). */
    suspend fun registerOrder(body: model.RegisterOrderBody) = (
        if (!api.connectivity.isConnected()) {
            JsonPayload<net.galrevo.booking.entities.InAppOrder>(null, "No_internet_connection", null)
        } else {
            api.safeApiCall { api.apiVitrineService.registerOrder(body) }
        }
    ).toRepositoryResult2()
}
