package model

import java.math.BigDecimal

/**
 * A product as the add-product form sends it: brands is a one-item list when a brand is chosen,
 * quantity is null for zero, stock the quantity as entered.
 */
data class ProductRequest(
    val name: String,
    val code: String,
    val price: BigDecimal,
    val brands: List<String>? = null,
    val description: String? = null,
    val quantity: Long? = null,
    val isActive: Boolean = false,
    val barcode: String? = null,
    val unit: String? = null,
    val stock: Long? = null,
)
