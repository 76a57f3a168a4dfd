/*
 * Handles bill attachments: one call gets a link for a stored photo object by its name, and the
 * other PUTs raw bytes straight to a pre-signed URL.
 */
package net.galrevo.booking.core.network.attachment

import unnamed.PhotoLinkGetBodyResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface BillAttachmentApi {

    /**
     * photoId fills the photoObjectName segment.
     */
    @GET("/bill/attachmentLink/{photoObjectName}")
    suspend fun fetchAttachmentLink(@Path("photoObjectName") photoId: String): Response<PhotoLinkGetBodyResponse>

    // Upload with pre-signed Key
    @PUT
    suspend fun uploadAttachmentWithPreSignedKey(
        @Url preSignedUrl: String,  // Full pre-signed URL
        @Body file: RequestBody    // Raw body, no multipart
    ): Response<Unit>

}
