package unnamed

import javax.inject.Inject

/** Holds the product DAO that the add-product search (ProductUseCaseFactory) pages from. */
class ProductMapper @Inject constructor(val productDao: ProductDao)
