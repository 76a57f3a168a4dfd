/*
 * Declares the Retrofit endpoints for shared partners and their bills: paged partner and bill
 * lists, a bill summary, bill details, archiving and unarchiving a writer, visit events and
 * attachment links. Every call is a suspend function that returns a Retrofit Response, so callers
 * read the status code and body themselves. Response<Unit> marks calls whose body is not read.
 */
package net.galrevo.booking.ui.sharedpartner_compose.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import unnamed.PagingDto
import unnamed.SharedBill2
import unnamed.SharedPartner
import unnamed.SharedPartnerSummary3
import unnamed.PhotoLinkGetBodyResponse

interface SharedPartnerService {

    /**
     * Each entry of the query map becomes one query parameter, as with the map from
     * ApiQueryBuilder.build(). Paths starting with a slash resolve from the host root, and the
     * others resolve relative to the base URL's path.
     */
    @GET("/sharedPartners")
    suspend fun getSharedPartners(
        @QueryMap query: Map<String, String>
    ): Response<PagingDto<SharedPartner>>

    @POST("sharedPartners/events/visitList")
    suspend fun visitSharedPartnerList(): Response<Unit>

    @GET("sharedPartners/{partner_id}/bills/summary")
    suspend fun getSharedPartnerSummary(
        @Path("partner_id") partnerId: String
    ): Response<SharedPartnerSummary3>

    @PATCH("/sharedPartners/{writer_id}/archive")
    suspend fun archiveWriterPartners(
        @Path("writer_id") writerId: String
    ): Response<Unit>

    @PATCH("/sharedPartners/{writer_id}/unArchive")
    suspend fun unArchiveWriterPartner(
        @Path("writer_id") writerId: String
    ): Response<Unit>

    @POST("sharedPartners/{partner_id}/events/visitBillsList")
    suspend fun visitBillsList(
        @Path("partner_id") partnerId: String
    ): Response<Unit>

    @GET("/sharedPartners/{partner_id}/bills")
    suspend fun getSharedBills(
        @Path("partner_id") partnerId: String,
        @QueryMap query: Map<String, String>
    ): Response<PagingDto<SharedBill2>>

    @GET("sharedPartners/{partner_id}/bills/{bill_id}")
    suspend fun getSharedBillDetails(
        @Path("partner_id") partnerId: String,
        @Path("bill_id") billId: String
    ): Response<SharedBill2>

    @GET("/bill/attachmentLink/{photoObjectName}")
    suspend fun fetchBillAttachmentLink(
        @Path("photoObjectName") photoId: String
    ): Response<PhotoLinkGetBodyResponse>
}
