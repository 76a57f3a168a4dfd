/*
 * Shows the first photo of a paged product in its row. The file is fetched through the adapter's
 * item listener before switching to Main, so the request does not block the UI thread, and Glide
 * or the placeholder is then applied to the row's image.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import unnamed.ProductForProductAdapter

class PagingProductPhotoLoader(
    private val products: AdapterPagingProducts,
    private val model: ProductForProductAdapter,
    private val holder: AdapterPagingProducts.ProductItemViewHolder,
    private val itemView: View
) {

    suspend fun load() {
        // Throws if product.photo is null, because of the !!, or if it is empty, because of
        // first(), before any request is made.
        val itemPhoto = model.product.photo!!.first()
        // The result is read with getOrNull below, so a failed request becomes the placeholder
        // instead of an exception.
        val photo = products.itemListener.request(itemPhoto)

        withContext(Dispatchers.Main) {
            // Glide shows the file with 8px rounded corners; a failed request shows the
            // placeholder, so a reused row never keeps an earlier image.
            val file = photo.getOrNull()
            if (file != null) {
                // The row's own view context is used for Glide here and for the placeholder below.
                Glide.with(itemView.context).load(file)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(RoundedCorners(8))
                    .into(holder.binding.image)
            } else {
                holder.binding.image.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_no_photo_with_padding)
                )
            }
        }
    }

}
