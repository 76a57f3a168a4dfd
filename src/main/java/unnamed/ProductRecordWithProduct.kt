package unnamed

import net.galrevo.booking.entities.Product

/**
 * A product record with the product it records (rows of the product-record DAO's invoice reads).
 */
data class ProductRecordWithProduct(
    @JvmField val record: ProductRecord,
    @JvmField val product: Product,
)
