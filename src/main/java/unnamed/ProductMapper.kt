package unnamed

/** Holds the product DAO that the add-product search (ProductUseCaseFactory) pages from. */
class ProductMapper(val productDao: ProductDao)
