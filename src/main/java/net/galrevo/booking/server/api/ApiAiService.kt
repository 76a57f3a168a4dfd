package net.galrevo.booking.server.api

import unnamed.CategoryWithScoreResponse2
import unnamed.HumanFeedback
import unnamed.ProductUnitPredictorBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiAiService {
    @POST("/models/unit/suggest")
    suspend fun getUnitAi(@Body productUnitPredictorBody: ProductUnitPredictorBody): Response<List<CategoryWithScoreResponse2>>

    /**
     * Returns no Response wrapper, so a non-2xx reply throws HttpException instead of returning.
     */
    @POST("/models/unit/human-feedbacks")
    suspend fun sendHumanFeedback(@Body humanFeedback: HumanFeedback)
}
