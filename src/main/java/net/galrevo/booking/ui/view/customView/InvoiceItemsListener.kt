package net.galrevo.booking.ui.view.customView

import unnamed.ProductForProductAdapter

/**
 * What InvoiceItemsView asks its host: the saved products whose name matches a typed product
 * name (a row naming one is sent as that product, any other as a new product).
 */
interface InvoiceItemsListener {
    suspend fun findProducts(productName: String): List<ProductForProductAdapter>
}
