/*
 * Declares Retrofit reads for shared cheques: a paged list, one cheque's details, a summary over
 * the same filter, order and search inputs, and a visit event.
 */
package net.galrevo.booking.server.api

import unnamed.BasePagingResponse
import unnamed.SharedCheque
import unnamed.SharedChequeWidgetSummary
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiSharedCheque {

    /**
     * The filter JSONObject goes in as its toString text, and encoded = true stops Retrofit from
     * percent-encoding it. A null includeCount is left out of the query.
     */
    @GET("/shared/cheques")
    suspend fun getSharedCheque(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filter", encoded = true) filter: JSONObject,
        @Query("order") order: String,
        @Query("orderBy") orderBy: String,
        @Query("search") search: String,
        @Query("includeCount") includeCount: Boolean? = null
    ): Response<BasePagingResponse<SharedCheque>>

    @GET("/shared/cheques/{id}")
    suspend fun getSharedChequeDetails(
        @Path("id") chequeId: String,
    ): Response<SharedCheque>

    @GET("/shared/cheques/summary")
    suspend fun getSharedChequeWidgetSummary(
        @Query("filter", encoded = true) filter: JSONObject,
        @Query("order") order: String,
        @Query("orderBy") orderBy: String,
        @Query("search") search: String
    ): Response<SharedChequeWidgetSummary>

    /**
     * Has no leading slash, so it resolves under the base URL's path.
     */
    @POST("sharedPartners/events/visitChequeList")
    suspend fun visitChequeList(): Response<Unit>

}
