package net.galrevo.booking.server.api

import net.galrevo.booking.utilModule.HostSettings
import unnamed.CategoryWithScoreResponse2
import unnamed.HumanFeedback
import unnamed.ProductUnitPredictorBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiAiService {
    /**
     * Absolute URLs, so the AI host is the one HostSettings gives, whatever the base URL is.
     */
    @POST
    suspend fun getUnitAi(
        @Body productUnitPredictorBody: ProductUnitPredictorBody,
        @Url url: String = HostSettings.aiAddress() + "models/unit/suggest"
    ): Response<List<CategoryWithScoreResponse2>>

    /**
     * Returns no Response wrapper, so a non-2xx reply throws HttpException instead of returning.
     */
    @POST
    suspend fun sendHumanFeedback(
        @Body humanFeedback: HumanFeedback,
        @Url url: String = HostSettings.aiAddress() + "models/unit/human-feedbacks"
    )
}
