/*
 * Declares the Retrofit PATCH that edits one cheque by id with the given body; includeChanges is
 * sent as true unless a caller overrides it.
 */
package net.galrevo.booking.cheque.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.EditChequeRequestBody
import unnamed.EditChequeResponseDto

interface ChequeApi {
    @PATCH("cheques/{id}")
    suspend fun updateCheque(
        @Path("id") id: String,
        @Body body: EditChequeRequestBody,
        @Query("includeChanges") includeChanges: Boolean = true
    ): Response<EditChequeResponseDto>
}
