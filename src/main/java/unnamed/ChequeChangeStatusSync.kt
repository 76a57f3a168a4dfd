/*
 * Sends a cheque status change to the server and applies the returned changes locally, reporting
 * the outcome as a Result instead of throwing.
 */
package unnamed

import net.galrevo.booking.cheque.data.mapper.ChequeChangeStatusRequestMapper
import net.galrevo.booking.cheque.data.remote.ChequeChangeStatusApiService
import net.galrevo.booking.server.ApiChangesApplier

class ChequeChangeStatusSync(
    private val apiService: ChequeChangeStatusApiService,
    private val chequeSyncer: ApiChangesApplier,
    private val requestMapper: ChequeChangeStatusRequestMapper
) {

    suspend fun syncChequeStatus(
        chequeId: String,
        request: ChequeChangeStatusRequest
    ): Result<Unit> {
        return try {
            val dto = requestMapper.toDto(request)
            val response = apiService.changeChequeStatus(
                chequeId,
                dto,
                true
            )

            if (response.isSuccessful) {
                val body = response.body()
                val changes = body?.changes

                // A missing body or changes list still reaches applyChanges as null. A false
                // return becomes a failure even though the HTTP call succeeded.
                val result = chequeSyncer.applyChanges(changes)
                if (result) {
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Sync Failed"))
                }
            } else {
                // An unsuccessful response uses the error body text as the failure message, or a
                // fixed fallback message when there is no error body.
                val errorMsg = response.errorBody()?.string() ?: "خطای سرور"
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
