/*
 * Receives exceptions from the photo coroutines launched by ListAdapterProductInvoice rows, being
 * installed in their context under CoroutineExceptionHandler's key. On failure it collects the row
 * position, product name and first photo id, adds the exception text to a message and prints the
 * stack trace.
 */
package net.galrevo.booking.ui.adapter

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import net.galrevo.booking.entities.Product

class ProductPhotoErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: ListAdapterProductInvoice.ItemViewHolder,
    private val product: Product
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val TAG = holder.TAG
        // Read when the failure happens, so it is the holder's position at that moment and may be
        // -1 if the holder is not bound.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        val name = product.name
        // The adapter builds this handler only after checking that photos is not empty.
        val firstPhotoId = product.photos.first()
        val exceptionMessage = exception.message

        StringBuilder().apply {
            append("Photo Error Handler at item ")
            append(absoluteAdapterPosition)
            append(" - ")
            append(name)
            append(" - ")
            append(firstPhotoId)
            append("\nException: ")
            append(exceptionMessage)
            exception.printStackTrace()
        }
    }
}
