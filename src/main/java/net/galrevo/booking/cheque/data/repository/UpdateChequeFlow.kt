/*
 * Wraps a cheque edit in a cold flow that emits a single Result. The cheque and its photo list
 * become a PATCH body, the reply is mapped to an entity, and the server's returned changes are
 * applied locally before success is reported. Failed steps and non-cancellation exceptions become
 * Result.failure rather than being thrown.
 */
package net.galrevo.booking.cheque.data.repository

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.cheque.data.mapper.toEditChequeRequestBody
import net.galrevo.booking.cheque.data.remote.ChequeApi
import net.galrevo.booking.server.ApiChangesApplier
import unnamed.Cheque
import unnamed.ChequeEntity
import unnamed.ChequeResponseMapper

class EditChequeRepositoryImpl(
    private val api: ChequeApi,
    private val remoteSource: ChequeResponseMapper,
    private val changesSyncer: ApiChangesApplier,
) {

    fun updateCheque(
        id: String,
        cheque: Cheque,
        photos: List<String>
    ): Flow<Result<ChequeEntity>> = flow {
        val result: Result<ChequeEntity> = try {
            val requestBody = cheque.toEditChequeRequestBody(photos)
            val response = api.updateCheque(id, requestBody, includeChanges = true)
            if (response.isSuccessful) {
                val chequeDto = response.body()
                val entity = chequeDto?.let { remoteSource.toCheque(it) }
                // A missing body and a null mapping result are both reported as the same Null
                // Response failure.
                if (chequeDto == null || entity == null) {
                    Result.failure(Exception("Null Response"))
                } else {
                    // The updated cheque is only reported once the returned changes are applied locally
                    val isSyncedSuccessfully = changesSyncer.applyChanges(chequeDto.changes)
                    if (isSyncedSuccessfully) {
                        Result.success(entity)
                    } else {
                        Result.failure(Exception("Sync Failed"))
                    }
                }
            } else {
                Result.failure(Exception("Failed to update cheque: ${response.message()}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emitted once per collection; collecting the flow again repeats the request.
        emit(result)
    }
}
