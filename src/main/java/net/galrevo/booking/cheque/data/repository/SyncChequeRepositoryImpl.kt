/*
 * Fetches cheques through ApiSyncChequeService for the given marker and maps each DTO to a domain
 * cheque.
 */
package net.galrevo.booking.cheque.data.repository

import javax.inject.Inject
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeService
import unnamed.DomainCheque
import unnamed.toChequeDomain

class SyncChequeRepositoryImpl @Inject constructor(
    private val apiService: ApiSyncChequeService,
) {

    suspend fun getChequesList(latestChequeV: String): List<DomainCheque> {
        val response = apiService.getChequesList(latestChequeV)
        if (response.isSuccessful) {
            // A successful reply without a body yields an empty list, not an exception.
            return response.body()?.map { dto ->
                dto.toChequeDomain()
            } ?: emptyList()
        } else {
            // Non-successful responses are not returned as values; the HTTP code is thrown
            // instead.
            throw Exception("Failed to fetch cheques: ${response.code()}")
        }
    }
}
