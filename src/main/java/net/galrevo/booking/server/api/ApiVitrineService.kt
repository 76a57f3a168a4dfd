/*
 * Declares the Retrofit HTTP calls for the vitrine endpoints: products, product records, in-app
 * orders, a seller catalogue and bookmarks. Each suspend method runs its request when awaited from
 * a coroutine. All of them except getProductsAsync hand back the whole Response, so the caller
 * checks the status and reads the body itself. The list calls share a nullable v_gt query, and
 * EntityId path values are ObjectId instances.
 */
package net.galrevo.booking.server.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.entities.OrderUpdateBody
import unnamed.ProductCreationBody
import unnamed.ProductRecord
import unnamed.ProductRecordDto
import unnamed.ProductRecordCreationBody
import unnamed.ProductDto
import unnamed.ProductWithLatestRecord
import unnamed.RecordUpdateBody
import unnamed.SellerCatalog
import org.bson.types.ObjectId as EntityId

interface ApiVitrineService {

    /**
     * A null latestProductId makes Retrofit leave the v_gt parameter out of the URL entirely.
     */
    @GET("/vitrine/product")
    suspend fun getProducts(
        @Query("v_gt") latestProductId: String?
    ): Response<List<ProductDto>>

    @POST("/vitrine/product")
    suspend fun createProduct(
        @Body productCreationBody: ProductCreationBody,
    ): Response<ProductWithLatestRecord>

    @POST("/vitrine/record")
    suspend fun createProductRecord(
        @Body productRecordCreationBody: ProductRecordCreationBody,
    ): Response<ProductRecord>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths resolve from the host root; the two agree only when the base URL
     * has no path.
     */
    @PATCH("vitrine/record/{recordId}")
    suspend fun updateRecord(
        @Path(value = "recordId") recordId: EntityId,
        @Body recordUpdateBody: RecordUpdateBody,
    ): Response<ProductRecord>

    @PATCH("/vitrine/product/{productId}")
    suspend fun patchProduct(
        @Path("productId") productId: EntityId,
        @Body productCreationBody: ProductCreationBody,
    ): Response<ProductWithLatestRecord>

    @DELETE("/vitrine/product/{productId}")
    suspend fun deleteProduct(
        @Path("productId") productId: EntityId,
    ): Response<ProductDto>

    /**
     * Unlike deleteProduct, this takes the product id as a plain String and uses the plural
     * products path.
     */
    @POST("/vitrine/products/{id}/restore")
    suspend fun restoreProduct(
        @Path("id") productId: String,
    ): Response<ProductDto>

    @DELETE("/vitrine/record/{recordId}")
    suspend fun deleteRecord(
        @Path("recordId") recordId: String,
    ): Response<ProductRecord>

    @GET("/vitrine/record")
    suspend fun getProductRecords(
        @Query("v_gt") latestProductId: String?
    ): Response<List<ProductRecordDto>>

    /**
     * The in-app orders (the same endpoint ApiSecureService.getOrders calls), as the orders list
     * shows them.
     */
    @GET("/vitrine/order")
    suspend fun getOrders(
        @Query("v_gt") latestOrderId: String?
    ): Response<List<InAppOrder>>

    /** A buyer's order from a seller's catalogue (the complete-order screen); answers the order made. */
    @POST("/vitrine/order")
    suspend fun registerOrder(@Body body: model.RegisterOrderBody): Response<InAppOrder>

    /** Changes an order's state (the endpoint ApiSecureService.updateAcceptedOrder calls). */
    @PATCH("vitrine/order/{orderId}")
    suspend fun updateAcceptedOrder(
        @Path("orderId") orderId: EntityId, @Body orderUpdateBody: OrderUpdateBody
    ): Response<Unit>

    @GET("/vitrine/catalog")
    suspend fun getSellerCatalog(
        @Query("sellerPhone") sellerPhone:String
    ): Response<SellerCatalog>

    @PUT("/vitrine/products/{productId}/bookmark")
    suspend fun bookmark(
        @Path("productId") productId: EntityId,
    ): Response<Unit>

    @DELETE("/vitrine/products/{productId}/bookmark")
    suspend fun unBookmark(
        @Path("productId") productId: EntityId,
    ): Response<Unit>


    /**
     * Because this returns the body directly, a non-2xx reply throws an HttpException from the
     * call instead of coming back as a Response.
     */
    @Deprecated("move this to productRepository")
    @GET("/vitrine/product")
    suspend fun getProductsAsync(@Query("v_gt") latestProductId: String?): List<ProductDto>
}
