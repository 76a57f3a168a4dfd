/*
 * Asks the server for a pre-signed link to use for a bill attachment upload.
 */
package net.galrevo.booking.core.network.attachment

import unnamed.PhotoLinkBody
import retrofit2.Response
import retrofit2.http.GET

interface AttachmentUrlApi {

    @GET("/bill/putAttachmentLink")
    suspend fun fetchPutPreSignedUrl(): Response<PhotoLinkBody>

}
