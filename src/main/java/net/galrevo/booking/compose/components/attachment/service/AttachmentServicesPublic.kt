package net.galrevo.booking.compose.components.attachment.service

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Upload to a pre-signed URL, through the public client (the URL carries its own signature).
 */
interface AttachmentServicesPublic {
    @PUT
    suspend fun uploadPictureWithPreSignedKey(
        @Url preSignedUrl: String,
        @Body file: RequestBody
    ): Response<Unit>
}
