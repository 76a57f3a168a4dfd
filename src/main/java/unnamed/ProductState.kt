package unnamed

import net.galrevo.booking.entities.ProductWithSellPrice

/**
 * The product details screen's product as stored (original) and as being edited (edited).
 * ProductState.java is the compiled form of the same class.
 */
data class ProductState(
    val original: ProductWithSellPrice,
    val edited: ProductWithSellPrice
)
