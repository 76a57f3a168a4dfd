/*
 * Declares Retrofit calls around the user's own profile: reading and updating it, uploading and
 * deleting images, listing provinces, cities and jobs, activity status, logout, guest phone
 * binding and notification settings. Calls that return a Retrofit Response leave failures to
 * status checks by the caller. The four calls with bare return types throw HttpException on a
 * non-2xx reply.
 */
package net.galrevo.booking.server.api

import unnamed.UserProfile
import net.galrevo.booking.entities.CodeBody
import net.galrevo.booking.entities.CodeParameter
import net.galrevo.booking.entities.GuestLoginBody
import unnamed.LogoutBody
import unnamed.NotificationConfig
import unnamed.City
import unnamed.JobCategoryTitle
import unnamed.ProfileParameter2
import unnamed.Province
import unnamed.UserActivityStatusBody
import unnamed.UserActivityStatusResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiUserService {

    /**
     * A POST despite its name: the current status goes in the body and a list comes back.
     */
    @POST("/users/activity-status")
    suspend fun getActivityStatus(@Body currentActivityStatus: UserActivityStatusBody): Response<List<UserActivityStatusResponse>>

    @GET("provinces")
    suspend fun getProvinces(): Response<List<Province>>

    /**
     * The Int province id goes into the path as its decimal text.
     */
    @GET("provinces/{id}/cities")
    suspend fun getCities(@Path("id") provinceId: Int): Response<List<City>>

    @GET("jobs")
    suspend fun getJobCategories(): Response<List<JobCategoryTitle>>

    @GET("users/my-profile")
    suspend fun getProfile(): Response<UserProfile>

    /** Same call as getProfile; a non-2xx reply throws HttpException. */
    @GET("users/my-profile")
    suspend fun getUserProfile(): UserProfile

    @GET("users/{userIdOrPhone}")
    suspend fun getUserProfileByUserId(@Path("userIdOrPhone") userIdOrPhone: String): Response<UserProfile>

    @PATCH("users/my-profile")
    suspend fun updateProfile(@Body profile: ProfileParameter2): Response<UserProfile>

    /**
     * Makes the same request as updateProfile but returns the profile directly, throwing
     * HttpException on failure.
     */
    @PATCH("users/my-profile")
    suspend fun updateProfileAsync(@Body profile: ProfileParameter2): UserProfile

    @DELETE("users/deletePhoto")
    suspend fun deleteUserPhoto(): Response<Unit>

    @DELETE("/users/deleteStamp")
    suspend fun deleteStamp(): Response<UserProfile>

    @POST("/users/logout")
    suspend fun logOut(@Body logoutBody: LogoutBody): Response<Void>

    @DELETE("/users/deleteSignature")
    suspend fun deleteSignature(): Response<UserProfile>

    /**
     * Each upload takes one prepared multipart part, whose form name and file content the caller
     * sets, and answers with the updated UserProfile.
     */
    @Multipart
    @POST("/users/uploadStamp")
    suspend fun uploadStamp(@Part file: MultipartBody.Part): Response<UserProfile>

    @Multipart
    @POST("/users/uploadSignature")
    suspend fun uploadSignature(@Part file: MultipartBody.Part): Response<UserProfile>

    @DELETE("/users/deleteLogo")
    suspend fun deleteLogo(): Response<UserProfile>

    @Multipart
    @POST("/users/uploadLogo")
    suspend fun uploadLogo(@Part file: MultipartBody.Part): Response<UserProfile>

    /**
     * Unlike the stamp, signature and logo uploads, this path has no leading slash, so it resolves
     * under the base URL's path.
     */
    @Multipart
    @POST("users/uploadPhoto")
    suspend fun uploadUserPhoto(@Part file: MultipartBody.Part): Response<UserProfile>

    /** A guest asks for a code to register [phone] under the guest's own account (409: the phone is registered). */
    @POST("/users/guestCode")
    suspend fun guestCode(@Body phone: CodeBody): CodeParameter

    /** The guest's account takes the phone once the code matches (422: wrong code); its data stays. */
    @POST("/users/guestLogin")
    suspend fun guestLogin(@Body guestLoginBody: GuestLoginBody)

    @POST("/timeline/setNotificationConfig")
    suspend fun setNotificationConfig(@Body body: NotificationConfig): Response<Unit>
}
