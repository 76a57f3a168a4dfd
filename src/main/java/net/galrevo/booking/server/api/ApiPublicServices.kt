/*
 * Declares calls that reach beyond the API's resource paths: remote config files, register, login,
 * code requests, and attachment download and upload. Each config getter takes its URL as an
 * argument. Its default is built from HostSettings on every call, and a caller can pass another
 * URL instead.
 */
package net.galrevo.booking.server.api

import net.galrevo.booking.utilModule.HostSettings
import unnamed.VersionTtlResponseDto
import unnamed.AuthRequest
import unnamed.AuthResponse
import unnamed.BankSmsTemplate
import unnamed.CodeBody
import unnamed.CodeParameter
import unnamed.Config
import unnamed.PhotoLinkGetBodyResponse
import unnamed.TutorialItem
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiPublicServices {
    /**
     * Absolute URLs override the Retrofit base URL, so these four config files are fetched from
     * the config address that HostSettings gives, whatever the base URL is.
     */
    @GET
    suspend fun getRemoteConfig(@Url url: String = HostSettings.configAddress() + "android.json"): Response<Config>

    @GET
    suspend fun getSmsTemplates(@Url url: String = HostSettings.configAddress() + "smsTemplates.json"): Response<List<BankSmsTemplate>>

    @GET
    @Headers("content-type: application/json")
    suspend fun getVersionTtlList(@Url url: String = HostSettings.configAddress() + "versionTtl.json"): Response<List<VersionTtlResponseDto>>

    @GET
    @Headers("content-type: application/json")
    suspend fun getTutorials(@Url url: String = HostSettings.configAddress() + "tutorials.json"): Response<List<TutorialItem>>

    /**
     * register, login and getCode have no leading slash, so they resolve under the base URL's
     * path. fetchGetPreSignedUrl starts at the host root instead.
     */
    @POST("users/register")
    suspend fun register(@Body register: AuthRequest): Response<AuthResponse>

    @POST("users/login")
    suspend fun login(@Body loginBody: AuthRequest): Response<AuthResponse>

    @POST("users/code")
    suspend fun getCode(@Body codeBody: CodeBody): Response<CodeParameter>

    @GET("/bill/attachmentLink/{photoObjectName}")
    suspend fun fetchGetPreSignedUrl(
        @Path("photoObjectName") photoObjectName: String
    ): Response<PhotoLinkGetBodyResponse>

    /**
     * Takes a full URL, so the request ignores the base URL. The caller must read and close the
     * raw body.
     */
    @GET
    suspend fun fetchAttachmentFile(
        @Url url: String
    ): Response<ResponseBody>

    /**
     * Sends the given RequestBody as the whole PUT body to the URL given. Response<Void> carries
     * only the status, with no parsed body.
     */
    @PUT
    suspend fun uploadPictureWithPreSignedKey(
        @Url preSignedUrl: String,
        @Body file: RequestBody
    ): Response<Void>
}
