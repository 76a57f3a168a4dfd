/*
 * Loads a product's first photo through the item click listener, which must be a
 * SharedInvoicePhotoLoader, and shows it in the invoice row.
 */
package net.galrevo.booking.ui.adapter

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.ui.view.dialog.SharedInvoicePhotoLoader
import unnamed.ProductEntity

internal suspend fun ListAdapterShowProductSharedInvoice.bindSharedInvoicePicture(
    product: ProductEntity,
    itemHolder: ListAdapterShowProductSharedInvoice.ItemViewHolder,
    root: View
) {
    val loader = itemClickListener as SharedInvoicePhotoLoader
    val firstPhot = product.photo!!.first()
    val imageFile = loader.loadPhotoFile(firstPhot)

    // View work has to run on the main thread, and a failed load passes null.
    withContext(Dispatchers.Main) {
        applyInvoicePhoto(imageFile.getOrNull(), itemHolder, root)
    }
}
