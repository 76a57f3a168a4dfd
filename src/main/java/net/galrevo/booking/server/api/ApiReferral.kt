/*
 * Declares three Retrofit calls for referrals: list the invitations, create one, and read the
 * referral config. Each result is wrapped in a Retrofit Response, so a failure arrives as a status
 * code.
 */
package net.galrevo.booking.server.api

import unnamed.CreateInvitationBody
import unnamed.InvitationResponse2
import net.galrevo.booking.entities.ReferralConfig
import unnamed.ReferralInvitation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiReferral {
    @GET("/referral/invites")
    suspend fun getInvitations(): Response<List<ReferralInvitation>>

    @POST("/referral/invites")
    suspend fun invite(@Body createInviteBody: CreateInvitationBody): Response<InvitationResponse2>

    @GET("/referral/config")
    suspend fun getReferralConfig(): Response<ReferralConfig>
}
