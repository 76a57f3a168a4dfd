package unnamed

/**
 * A product row of the seller catalog's list.
 */
data class CatalogProductItem(val product: CatalogProduct) : CatalogListItem
