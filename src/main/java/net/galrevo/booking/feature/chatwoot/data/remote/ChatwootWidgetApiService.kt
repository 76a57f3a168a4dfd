package net.galrevo.booking.feature.chatwoot.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.MessagesResponseDto
import unnamed.WidgetConfigResponseDto

/**
 * Chatwoot's widget API on the host that ChatwootConfigApiService names.
 */
interface ChatwootWidgetApiService {
    @POST
    suspend fun getWidgetConfig(
        @Url url: String,
        @Query("website_token") websiteToken: String,
        @Header("X-Auth-Token") authToken: String?
    ): Response<WidgetConfigResponseDto>

    @GET
    suspend fun getMessages(
        @Url url: String,
        @Query("website_token") websiteToken: String,
        @Header("X-Auth-Token") authToken: String
    ): Response<MessagesResponseDto>
}
