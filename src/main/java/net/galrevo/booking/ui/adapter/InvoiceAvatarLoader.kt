/*
 * Shows the photo file from a product photo lookup in an invoice row's avatar, or clears the
 * avatar when the lookup failed or returned no file. Glide loads the file with a cross-fade, skips
 * the disk cache and crops the image to a circle.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal fun loadInvoiceItemAvatar(
    fileResult: Result<File?>,
    holder: ListAdapterInvoiceItems.ItemViewHolder,
    view: View,
) {
    val file = fileResult.getOrNull()
    if (file != null) {
        Glide.with(view.context)
            .load(file)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCorners(8))
            .circleCrop()
            .into(holder.binding.ivAvatar)
        // Removes any tint so the photo shows in its own colours.
        holder.binding.ivAvatar.imageTintList = null
    } else {
        // Resource id 0 leaves the avatar empty, so a reused row never keeps the previous item's
        // photo.
        holder.binding.ivAvatar.setImageResource(0)
    }
}
