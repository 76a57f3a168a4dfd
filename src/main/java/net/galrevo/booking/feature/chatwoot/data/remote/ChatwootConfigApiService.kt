package net.galrevo.booking.feature.chatwoot.data.remote

import retrofit2.Response
import retrofit2.http.GET
import unnamed.ChatwootHostConfigDto

/**
 * The app's server hands out the Chatwoot host, website token and identifier hash of the user.
 */
interface ChatwootConfigApiService {
    @GET("chatwoot/config")
    suspend fun getConfig(): Response<ChatwootHostConfigDto>
}
