/*
 * Fetches the cities of one country by passing the stored countryId to the API service's
 * getCities.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository

class CitiesFetchLambda(
    private val countryId: Int, private val repository: ApiRepository,
) {
    suspend fun invoke(): Any? {
        return repository.remoteDataSource.apiService.getCities(countryId)
    }
}
