/*
 * Declares Retrofit calls under /models/unit: getUnit posts a ProductUnitPredictorBody and gets
 * back CategoryWithScore entries, and sendHumanFeedback posts feedback and discards any reply
 * body.
 */
package net.galrevo.booking.server

import kotlin.Unit as NoContent

import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.utilModule.vo.ProductUnitPredictorBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiAiService {
    @POST("/models/unit/suggest")
    suspend fun getUnit(@Body productUnitPredictorBody: ProductUnitPredictorBody): List<AppRepository.CategoryWithScore>

    @POST("/models/unit/human-feedbacks")
    suspend fun sendHumanFeedback(@Body humanFeedback: AppRepository.HumanFeedback): NoContent?
}
