/*
 * Declares Retrofit calls for partners: list, full info, create, update, move, delete, restore and
 * a balance SMS. Inside this file the short name Partner is the import alias of PartnerDto2, so
 * the write calls answer with that DTO.
 */
package net.galrevo.booking.server.api

import unnamed.CreatePartnerBody
import unnamed.MovePartnerBody
import unnamed.PartnerDto2 as Partner
import unnamed.PartnerFullInfo2
import unnamed.PartnerUpdateBody2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import org.bson.types.ObjectId

interface ApiPartnerService {
    /**
     * The list spells out the entity Partner type in full, because the short name Partner here
     * means PartnerDto2.
     */
    @GET("/partners")
    suspend fun getPartners(@Query("v_gt") latestPartnerVersion: String): Response<List<net.galrevo.booking.entities.Partner>>

    @GET("/partners/{partnerId}")
    suspend fun getPartnerFullInfo(@Path("partnerId") partnerId: ObjectId): Response<PartnerFullInfo2>

    @POST("/partners")
    suspend fun createPartner(@Body createPartnerBody: CreatePartnerBody): Response<Partner>

    @PATCH("/partners/{partnerId}")
    suspend fun updatePartner(
        @Path("partnerId") partnerId: String,
        @Body updatePartner: PartnerUpdateBody2
    ): Response<Partner>

    /**
     * Move uses its own /movePartner root segment rather than a sub-path of /partners.
     */
    @PATCH("/movePartner/{partnerId}")
    suspend fun movePartner(
        @Path("partnerId") partnerId: String,
        @Body movePartnerBody: MovePartnerBody
    ): Response<Partner>

    @DELETE("/partners/{partnerId}")
    suspend fun deletePartner(@Path("partnerId") partnerId: String): Response<Partner>

    @POST("/partners/{partnerId}/restore")
    suspend fun restorePartner(@Path("partnerId") partnerId: String): Response<Partner>

    /**
     * Response<Unit> discards the body, so success can be read only from the status.
     */
    @POST("/partners/{partnerId}/sendBalanceSms")
    suspend fun sendBalanceSms(@Path("partnerId") partnerId: String): Response<Unit>
}
