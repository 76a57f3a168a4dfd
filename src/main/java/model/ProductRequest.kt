package model

import java.math.BigDecimal

/**
 * A new product as the add-product form fills it. A null brands, description, quantity or stock
 * means the field was left empty.
 */
data class ProductRequest(
    val name: String,
    val code: String,
    val price: BigDecimal,
    val brands: List<String>?,
    val description: String?,
    val quantity: Long?,
    val isActive: Boolean,
    val barcode: String?,
    val unit: String?,
    val stock: Long?,
)
