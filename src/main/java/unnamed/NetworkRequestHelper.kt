package unnamed

import net.galrevo.booking.server.toRepositoryResult2

class NetworkRequestHelper(
    private val api: ApiClient
) {
    suspend fun fetch(sellerPhone: String) = (
        if (!api.connectivity.isConnected()) {
            JsonPayload<SellerCatalog>(null, "No_internet_connection", null)
        } else {
            api.safeApiCall {
                api.apiVitrineService.getSellerCatalog(sellerPhone)
            }
        }
    ).toRepositoryResult2()
}
