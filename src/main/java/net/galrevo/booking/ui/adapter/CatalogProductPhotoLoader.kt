package net.galrevo.booking.ui.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CatalogProduct2

class CatalogProductPhotoLoader(
    private val products: AdapterCatalogProducts,
    private val model: CatalogProduct2,
    private val holder: AdapterCatalogProducts.ItemViewHolder
) {
    /**
     * Without an itemListener, photos.first() is never evaluated and a null photo goes on.
     * Otherwise an empty photos list throws.
     */
    suspend fun load() {
        val listener = products.itemListener
        val photo = listener?.getPhotoFile(model.photos.first())

        withContext(Dispatchers.Main) {
            ProductImageLoader(photo, holder)
        }
    }

}
