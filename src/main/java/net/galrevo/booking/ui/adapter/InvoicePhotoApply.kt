/*
 * Shows a photo in an invoice row's avatar view: a File result is loaded through Glide with a
 * cross-fade, no disk cache, rounded corners and a circle crop, and any other result clears the
 * image.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File

suspend fun applyInvoicePhoto( res: Any?, holder: ListAdapterShowProductSharedInvoice.ItemViewHolder, view: View ) =
    (res as? File)?.let { file ->
        Glide.with(view.context)
            .load(file)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCorners(8))
            .circleCrop()
            .into(holder.binding.ivAvatar)
        // Clearing the tint keeps the loaded photo in its own colours.
        holder.binding.ivAvatar.imageTintList = null
    } ?: holder.binding.ivAvatar.setImageResource(0)
