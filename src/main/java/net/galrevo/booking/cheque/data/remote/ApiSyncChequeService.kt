/*
 * Declares a Retrofit GET on /cheques that sends the given string as v_gt and returns cheque DTOs.
 */
package net.galrevo.booking.cheque.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ChequeDto

interface ApiSyncChequeService {
    @GET("/cheques")
    suspend fun getChequesList(
        @Query("v_gt") latestCheques: String
    ): Response<List<ChequeDto>>
}
