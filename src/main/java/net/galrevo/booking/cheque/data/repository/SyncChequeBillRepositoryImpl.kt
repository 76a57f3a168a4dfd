/*
 * Fetches cheque bills newer than the given marker through ApiSyncChequeBillService and maps each
 * DTO to a domain bill.
 */
package net.galrevo.booking.cheque.data.repository

import javax.inject.Inject
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeBillService
import unnamed.DomainChequeBill
import unnamed.toChequeBillModel

class SyncChequeBillRepositoryImpl @Inject constructor(
    private val apiService: ApiSyncChequeBillService,
) {

    suspend fun getChequeBillList(latestChequeV: String): List<DomainChequeBill> {
        val response = apiService.getChequeBill(latestChequeV)
        if (response.isSuccessful) {
            // A successful reply with no body gives an empty list rather than an error.
            return response.body()?.map { dto ->
                dto.toChequeBillModel()
            } ?: emptyList()
        } else {
            // Any non-successful status is thrown with its HTTP code, so callers must catch it.
            throw Exception("Failed to fetch cheques: ${response.code()}")
        }
    }
}
