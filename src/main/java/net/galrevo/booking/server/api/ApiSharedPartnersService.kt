/*
 * Declares Retrofit calls for shared partners: paged lists of partners and of one partner's bills,
 * detail and summary reads, visit events, and archive toggles by writer id. The paged calls take
 * page, pageSize, a JSONObject filter sent without percent-encoding, order, orderBy, search and an
 * optional includeCount.
 */
package net.galrevo.booking.server.api

import unnamed.BasePagingResponse
import unnamed.SharedBill2
import unnamed.SharedChequeBadgeSummary
import unnamed.SharedPartner
import unnamed.SharedPartnerSummary3
import unnamed.SharedPartnersSummary3
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiSharedPartnersService {

    /**
     * When includeCount is null, Retrofit drops it from the query. The page comes back wrapped in
     * BasePagingResponse.
     */
    @GET("/sharedPartners")
    suspend fun getSharedPartners(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filter", encoded = true) filter: JSONObject,
        @Query("order") order: String,
        @Query("orderBy") orderBy: String,
        @Query("search") search: String,
        @Query("includeCount") includeCount: Boolean? = null
    ): Response<BasePagingResponse<SharedPartner>>

    @GET("/sharedPartners/{partner_id}/bills")
    suspend fun getSharedBills(
        @Path("partner_id") partnerId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filter", encoded = true) filter: JSONObject,
        @Query("order") order: String,
        @Query("orderBy") orderBy: String,
        @Query("search") search: String,
        @Query("includeCount") includeCount: Boolean? = null
    ): Response<BasePagingResponse<SharedBill2>>

    /**
     * Paths in this interface mix a leading slash with none. Those without one resolve under the
     * base URL's path, and the others resolve at the host root.
     */
    @GET("sharedPartners/{partner_id}/bills/{bill_id}")
    suspend fun getSharedBillDetails(
        @Path("partner_id") partnerId: String,
        @Path("bill_id") billId: String,
    ): Response<SharedBill2>

    @POST("sharedPartners/events/visitList")
    suspend fun visitSharedPartnerList(): Response<Unit>

    @POST("sharedPartners/{partner_id}/events/visitBillsList")
    suspend fun visitBillsList(@Path("partner_id") partnerId: String): Response<Unit>

    @GET("sharedPartners/summary")
    suspend fun getSharedPartnersSummary(): Response<SharedPartnersSummary3>

    @GET("sharedPartners/{partner_id}/bills/summary")
    suspend fun getSharedPartnerSummary(
        @Path("partner_id") partnerId: String,
    ): Response<SharedPartnerSummary3>

    /**
     * Reads a cheque badge summary from a shared/cheques path, although it sits in this interface
     * rather than in ApiSharedCheque.
     */
    @GET("shared/cheques/updates")
    suspend fun getSharedChequeBadgeSummary(): Response<SharedChequeBadgeSummary>

    /**
     * Archive and unArchive are PATCH calls with no body, keyed by writer id, and both discard the
     * reply body.
     */
    @PATCH("/sharedPartners/{writer_id}/archive")
    suspend fun archiveWriterPartners(
        @Path(value = "writer_id") writerId: String
    ): Response<Unit>

    @PATCH("/sharedPartners/{writer_id}/unArchive")
    suspend fun unArchiveWriterPartners(
        @Path(value = "writer_id") writerId: String,
    ): Response<Unit>
}
