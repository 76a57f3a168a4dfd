package unnamed

/**
 * An entry of the seller catalog's product list (CatalogViewModel.products, orderList).
 */
sealed interface CatalogListItem
