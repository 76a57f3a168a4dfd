/*
 * Loads the first photo of an invoice product through the adapter's click listener, then builds
 * ProductInvoicePhotoUpdater on Main with that photo, the row holder and its view.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Product3

class ProductInvoiceItemBinder(
    private val invoice: ListAdapterShowProductInvoice,
    private val model: Product3,
    private val holder: ListAdapterShowProductInvoice.ItemViewHolder,
    private val view: View
) {
    suspend fun bind() {
        val clickListener = invoice.itemClickListener
        // first() throws on an empty photo list. The fetch runs on the caller's dispatcher before
        // the switch to Main.
        val photo = clickListener.loadPhotoFile(model.photos.first())

        withContext(Dispatchers.Main) {
            ProductInvoicePhotoUpdater(photo, holder, view)
        }
    }
}
