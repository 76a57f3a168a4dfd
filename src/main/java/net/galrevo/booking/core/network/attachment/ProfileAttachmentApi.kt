/*
 * Uploads or removes the user's signature and logo images. Uploads are multipart POSTs, removals
 * are DELETEs, and every call answers with a UserProfile.
 */
package net.galrevo.booking.core.network.attachment

import unnamed.UserProfile
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileAttachmentApi {

    @Multipart
    @POST("/users/uploadSignature")
    suspend fun uploadSignature(@Part file: MultipartBody.Part): Response<UserProfile>

    @DELETE("/users/deleteSignature")
    suspend fun deleteSignature(): Response<UserProfile>

    @Multipart
    @POST("/users/uploadLogo")
    suspend fun uploadLogo(@Part file: MultipartBody.Part): Response<UserProfile>

    @DELETE("/users/deleteLogo")
    suspend fun deleteLogo(): Response<UserProfile>

}
