package net.galrevo.booking.ui.adapter

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ProductForProductAdapter

class PagingProductPhotoLoader(
    private val products: AdapterPagingProducts,
    private val model: ProductForProductAdapter,
    private val holder: AdapterPagingProducts.ProductItemViewHolder,
    private val itemView: View
) {

    /**
     * An empty photos list makes first() throw. The request runs on the caller's dispatcher, and
     * only the view update moves to Main.
     */
    suspend fun load() {
        val itemPhoto = model.product.photos.first()
        val photo = products.itemListener.request(itemPhoto)

        withContext(Dispatchers.Main) {
            PagingProductImageLoader(photo, holder, itemView)
        }
    }

}
