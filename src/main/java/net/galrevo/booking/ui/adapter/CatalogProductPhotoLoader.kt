/*
 * Loads the first photo of a catalog product into a list row. The file is requested through the
 * adapter's optional item listener on the caller's dispatcher, and only the view work moves to
 * Main. A loader is built for one model and one holder, so each bound row gets its own instance.
 */
package net.galrevo.booking.ui.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import unnamed.CatalogProduct

class CatalogProductPhotoLoader(
    private val products: AdapterCatalogProducts,
    private val model: CatalogProduct,
    private val holder: AdapterCatalogProducts.ItemViewHolder
) {
    suspend fun load() {
        val listener = products.itemListener
        // The !! throws if the product has no photo list, and first() throws if that list is
        // empty. A missing listener leaves photo null, which ends in the placeholder below.
        val photo = listener?.getPhotoFile(model.photo!!.first())

        withContext(Dispatchers.Main) {
            // A failed or missing file shows the placeholder, so a reused row never keeps an
            // earlier image.
            val file = photo?.getOrNull()
            if (file != null) {
                // DiskCacheStrategy.DATA caches the source file rather than the rounded result,
                // and the crossfade hides the swap from the previous image.
                Glide.with(holder.context).load(file)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(RoundedCorners(8))
                    .into(holder.binding.productImage)
            } else {
                holder.binding.productImage.setImageDrawable(
                    ContextCompat.getDrawable(holder.context, R.drawable.ic_no_photo_with_padding)
                )
            }
        }
    }

}
