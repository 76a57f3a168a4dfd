/*
 * Fetches the first photo of an invoice product through the adapter's click listener on the
 * caller's dispatcher. It then builds InvoiceItemUpdater on Main with that photo, the row holder
 * and its view.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Product3

class InvoiceItemBinder(
    private val items: ListAdapterInvoiceItems,
    private val model: Product3,
    private val holder: ListAdapterInvoiceItems.ItemViewHolder,
    private val view: View
) {
    suspend fun bind() {
        // first() throws NoSuchElementException when the product has no photos, and that exception
        // reaches the caller of bind.
        val itemPhoto = model.photos.first()
        val clickListener = items.itemClickListener
        val photo = clickListener.awaitListener(itemPhoto)

        withContext(Dispatchers.Main) {
            InvoiceItemUpdater(photo, holder, view)
        }
    }
}
