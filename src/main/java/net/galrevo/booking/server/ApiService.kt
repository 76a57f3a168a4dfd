/*
 * Declares Retrofit calls for registration, one-time codes, login, profile fetch, token refresh,
 * remote config, file transfer and unit prediction. Calls taking @Url use that full address in
 * place of the base URL. getRemoteConfig and getUnit build their address from HostSettings on
 * every call through Kotlin default arguments, by plain concatenation, so those base addresses
 * must end with their own slash.
 */
package net.galrevo.booking.server

import androidx.lifecycle.LiveData

import unnamed.PageResponse as ApiResponse

import net.galrevo.booking.App
import net.galrevo.booking.entities.CodeBody
import net.galrevo.booking.entities.CodeParameter
import net.galrevo.booking.entities.Config
import net.galrevo.booking.entities.GuestRegistrationBody
import net.galrevo.booking.entities.LoginBody
import net.galrevo.booking.entities.LoginParameter
import net.galrevo.booking.entities.ProfileParameter
import net.galrevo.booking.entities.RefreshTokenParameter
import net.galrevo.booking.utilModule.HostSettings
import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.utilModule.vo.ProductUnitPredictorBody

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Paths here have no leading slash, so Retrofit appends them to the base URL's own path. Retrofit
 * omits a header whose value is null, so getProfile with a null token sends no Authorization
 * header.
 */
interface ApiService {

    //login
    @POST("users/register")
    fun register(@Body register: LoginBody?): Call<LoginParameter?>

    /**
     * The return type is non-null, so a successful reply with no body throws
     * KotlinNullPointerException, and a non-2xx status throws HttpException.
     */
    @POST("users/guestRegister")
    suspend fun guestRegister(@Body loginBody: GuestRegistrationBody): LoginParameter

    /**
     * This absolute URL is fetched from the config address whatever the base URL is.
     */
    @GET
    suspend fun getRemoteConfig(@Url url: String = HostSettings.configAddress() + "android.json"): Config

    //login
    @POST("users/code")
    fun getCode(@Body codeBody: CodeBody?): Call<CodeParameter?>

    //login
    @POST("users/login")
    fun login(@Body loginBody: LoginBody?): Call<LoginParameter?>


    //login
    @GET("users/my-profile")
    fun getProfile(@Header("Authorization") token: String?): Call<ProfileParameter?>

    //login
    @POST("users/refreshToken")
    fun refreshToken(@Body refreshTokenModel: App.RefreshTokenModel?): Call<RefreshTokenParameter?>

    //login
    @POST("users/refreshToken")
    suspend fun refreshTokenAsync(@Body refreshTokenModel: App.RefreshTokenModel): RefreshTokenParameter?

    @PUT
    fun uploadPictureWithPreSignedKey(
        @Url presignedUrl: String,
        @Body file: RequestBody
    ): LiveData<ApiResponse<Void?>?>

    //BILL
    @GET
    fun fetchAttachmentFile(@Url url: String?): Call<ResponseBody?>

    //BILL
    @GET
    suspend fun fetchAttachmentFileAsync(@Url url: String): ResponseBody?

    @POST
    suspend fun getUnit(@Body productUnitPredictorBody: ProductUnitPredictorBody, @Url url: String = HostSettings.aiAddress() + "predict"): List<AppRepository.CategoryWithScore>
}
