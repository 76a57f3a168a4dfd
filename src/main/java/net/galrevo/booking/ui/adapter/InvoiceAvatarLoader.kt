package net.galrevo.booking.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import java.io.File
import unnamed.bw3
import unnamed.pua
import unnamed.z24

/**
 * Shows the loaded photo in the row's avatar. A failed result or a null file clears the image
 * instead.
 */
internal fun loadInvoiceItemAvatar(
    fileResult: Result<File?>,
    holder: ListAdapterInvoiceItems.ItemViewHolder,
    view: View,
) {
    val file = fileResult.getOrNull()
    if (file != null) {
        Glide.with(view.context)
            .load(file)
            .H(z24.b())
            .d(bw3.b)
            .u(pua(8), true)
            .r()
            .into(holder.binding.ivAvatar)
        // The tint is removed so the photo shows in its own colours.
        holder.binding.ivAvatar.imageTintList = null
    } else {
        holder.binding.ivAvatar.setImageResource(0)
    }
}
