package net.galrevo.booking.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import java.io.File
import unnamed.BoundedCacheHolder
import unnamed.ImageTransformation
import unnamed.ScrollBehavior

/**
 * Anything other than a File clears the avatar instead of loading.
 */
suspend fun applyInvoicePhoto( res: Any?, holder: ListAdapterShowProductSharedInvoice.ItemViewHolder, view: View ) =
    (res as? File)?.let { file ->
        Glide.with(view.context)
            .load(file)
            .apply(BoundedCacheHolder.create())
            .diskCacheStrategy(ScrollBehavior.SOURCE_1)
            .transform(ImageTransformation(8))
            .r()
            .into(holder.binding.ivAvatar)
        // Drops any tint on the avatar so the photo is drawn in its own colours.
        holder.binding.ivAvatar.imageTintList = null
    } ?: holder.binding.ivAvatar.setImageResource(0)
