/*
 * Gets the first product photo through the shared-invoice adapter's click listener, then
 * constructs SharedInvoiceItemUpdater on Main with the view, that photo and the row holder.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Product3

class SharedInvoiceItemBinder(
    private val item: ListAdapterSharedInvoiceItem,
    private val model: Product3,
    private val view: View,
    private val holder: ListAdapterSharedInvoiceItem.ItemViewHolder
) {

    suspend fun bind() {
        val clickListener = item.itemClickListener
        // first() throws when the product has no photos. This call runs on the caller's
        // dispatcher, not on Main.
        val photo = clickListener.getBitmapPhoto(model.photos.first())

        withContext(Dispatchers.Main) {
            SharedInvoiceItemUpdater(view, photo, holder)
        }
    }

}
