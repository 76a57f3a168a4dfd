package net.galrevo.booking.feature.chatwoot.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.MessagesResponseDto
import unnamed.WidgetConfigResponseDto

/**
 * Chatwoot's widget API on the host that ChatwootConfigApiService names.
 */
interface ChatwootWidgetApiService {
    @POST("api/v1/widget/config")
    suspend fun getWidgetConfig(
        @Query("website_token") websiteToken: String,
        @Header("X-Auth-Token") authToken: String?
    ): Response<WidgetConfigResponseDto>

    @GET("api/v1/widget/messages")
    suspend fun getMessages(
        @Query("website_token") websiteToken: String,
        @Header("X-Auth-Token") authToken: String
    ): Response<MessagesResponseDto>
}
