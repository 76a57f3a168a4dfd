/*
 * Declares a Retrofit GET on /cheque-bills that passes the caller's string unchanged as the v_gt
 * query parameter.
 */
package net.galrevo.booking.cheque.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ChequeBillDto

interface ApiSyncChequeBillService {
    @GET("/cheque-bills")
    suspend fun getChequeBill(
        @Query("v_gt") latestChequeBill: String
    ): Response<List<ChequeBillDto>>
}
