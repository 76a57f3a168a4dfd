package net.galrevo.booking.ui.view.fragments.product

import java.math.BigDecimal
import model.ProductRequest
import unnamed.ErrorResult
import unnamed.ProductCreationBody
import unnamed.ProductRepository
import unnamed.SuccessResult
import org.bson.types.ObjectId as EntityId

/**
 * Creates the product through createProductAndSync (no unit feedback is sent). The body has no
 * place for code, brands, barcode or stock, so those stay out; isActive is sent as showInCatalog.
 * category and minOrderAmount are the add-product screen's, which the request does not carry.
 * The price is the product's sell price, sent under both keys as ProductDetailsViewModel sends it.
 */
internal suspend fun ProductRepository.createProduct(
    request: ProductRequest,
    images: List<String>,
    category: String? = null,
    minOrderAmount: BigDecimal? = null,
): Result<ResultResponse<EntityId>> {
    val body = ProductCreationBody(
        name = request.name,
        unit = request.unit ?: "",
        unitPrice = request.price.toLong(),
        desc = request.description,
        photo = images,
        localId = null,
        showInCatalog = request.isActive,
        category = category,
        minOrderAmount = minOrderAmount,
        sellUnitPrice = request.price.toLong(),
    )
    return when (val result = createProductAndSync(body, emptyList())) {
        is SuccessResult -> Result.success(ResultResponse(result.data.id))
        is ErrorResult -> Result.failure(Exception(result.message))
        else -> Result.failure(IllegalStateException(result.toString()))
    }
}
