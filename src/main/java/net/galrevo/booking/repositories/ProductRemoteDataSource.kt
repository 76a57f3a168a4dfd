/*
 * Sends product, product-record, bookmark and feedback calls to two Retrofit services. Most calls
 * go through safeCallWhenOnline, which checks connectivity first. When offline it returns an error
 * ApiResult without reaching the server; otherwise it passes the Response-producing block to the
 * inherited safeApiCall. restoreProduct returns the raw Retrofit Response without that wrapper.
 * sendHumanFeedbackToServer calls its service directly and returns nothing from it.
 */
package net.galrevo.booking.repositories

import javax.inject.Inject

import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.server.api.ApiAiService
import net.galrevo.booking.server.api.ApiVitrineService

import retrofit2.Response

import unnamed.ApiResult
import unnamed.JsonPayload
import unnamed.CategoryWithScoreResponse2
import unnamed.ConnectionManager
import unnamed.HumanFeedback
import net.galrevo.booking.entities.Product

import unnamed.ProductDto
import unnamed.ProductRecord
import unnamed.ProductWithLatestRecord
import unnamed.ProductCreationBody
import unnamed.ProductRecordCreationBody
import unnamed.RecordUpdateBody
import org.bson.types.ObjectId as EntityId

class ProductRemoteDataSource @Inject constructor(
    private val apiProductService: ApiVitrineService,
    private val apiAiService: ApiAiService,
    private val connectionManager: ConnectionManager
) : BaseApiResponse() {

    /**
     * The string id is parsed into an EntityId inside the block, so parsing happens only when
     * online. An id that is not a valid ObjectId hex string makes that constructor throw.
     */
    suspend fun updateRecord(recordId: String, recordPatchBody: RecordUpdateBody): ApiResult<ProductRecord> {
        return safeCallWhenOnline { apiProductService.updateRecord(EntityId(recordId), recordPatchBody) }
    }

    /**
     * Unlike updateRecord, the record id is passed to the service as a plain string.
     */
    suspend fun deleteProductRecord(recordId: String): ApiResult<ProductRecord> {
        return safeCallWhenOnline { apiProductService.deleteRecord(recordId) }
    }

    suspend fun createProductRecord(productRecordCreationBody: ProductRecordCreationBody): ApiResult<ProductRecord> {
        return safeCallWhenOnline { apiProductService.createProductRecord(productRecordCreationBody) }
    }

    suspend fun deleteProduct(productId: String): ApiResult<ProductDto> {
        return safeCallWhenOnline { apiProductService.deleteProduct(EntityId(productId)) }
    }

    /**
     * No connectivity check and no safeApiCall. The caller receives the Response itself, and a
     * network failure from the suspend Retrofit call surfaces as an exception.
     */
    suspend fun restoreProduct(productId: String): Response<ProductDto> {
        return apiProductService.restoreProduct(productId)
    }

    suspend fun createProduct(product: ProductCreationBody): ApiResult<ProductWithLatestRecord> {
        return safeCallWhenOnline { apiProductService.createProduct(product) }
    }

    suspend fun patchProduct(productId: String, productPatchBody: ProductCreationBody): ApiResult<ProductWithLatestRecord> {
        return safeCallWhenOnline { apiProductService.patchProduct(EntityId(productId), productPatchBody) }
    }

    suspend fun bookmarkProduct(productId: EntityId): ApiResult<Unit> {
        return safeCallWhenOnline { apiProductService.bookmark(productId) }
    }

    suspend fun unBookmarkProduct(productId: EntityId): ApiResult<Unit> {
        return safeCallWhenOnline { apiProductService.unBookmark(productId) }
    }

    suspend fun sendHumanFeedbackToServer(
        productName: String,
        productUnit: String,
        unitPredictions: List<CategoryWithScoreResponse2>
    ) {
        // Sorts ascending by score, so the lowest-scoring category comes first. Scores a=0.7 and
        // b=0.2 give [b, a]. Only the category names are sent.
        val orderedPredictions = unitPredictions.sortedBy { it.score }.map { it.category }
        val humanFeedback = HumanFeedback(productName, orderedPredictions, productUnit)

        apiAiService.sendHumanFeedback(humanFeedback)
    }

    private suspend fun <R> safeCallWhenOnline(
        block: suspend () -> Response<R>
    ): ApiResult<R> {
        // When offline the block is never invoked, so no request is made and the fixed payload
        // below is returned instead.
        if (connectionManager.isConnected().not()) {
            return JsonPayload(null, "No_internet_connection", null)
        }

        return safeApiCall(block)
    }

}
