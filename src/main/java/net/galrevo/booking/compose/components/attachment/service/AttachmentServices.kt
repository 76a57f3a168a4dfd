package net.galrevo.booking.compose.components.attachment.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.PhotoLinkBody
import unnamed.PhotoLinkGetBodyResponse

/**
 * Pre-signed links for attachments, through the authenticated client.
 */
interface AttachmentServices {
    @GET("/bill/putAttachmentLink")
    suspend fun fetchPutPreSignedUrl(): Response<PhotoLinkBody>

    @GET("/bill/attachmentLink/{photoObjectName}")
    suspend fun fetchGetPreSignedUrl(
        @Path("photoObjectName") photoObjectName: String
    ): Response<PhotoLinkGetBodyResponse>
}
