/*
 * Declares the Retrofit POST that changes one cheque's status, with the id in the path and the
 * status body; includeChanges defaults to true unless the caller overrides it.
 */
package net.galrevo.booking.cheque.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ChequeStatusChangeBody
import unnamed.ChequeStatusChangeResponseDto

interface ChequeChangeStatusApiService {
    @POST("cheques/{id}/change-status")
    suspend fun changeChequeStatus(
        @Path("id") chequeId: String,
        @Body body: ChequeStatusChangeBody,
        @Query("includeChanges") includeChanges: Boolean = true
    ): Response<ChequeStatusChangeResponseDto>
}
