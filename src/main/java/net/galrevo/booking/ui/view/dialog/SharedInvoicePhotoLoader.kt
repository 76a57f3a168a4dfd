/*
 * Adapts a shared-invoice bottom sheet to InvoiceClickListener. Taps on rows are ignored, and
 * photo loading is passed to the sheet's invoiceViewListener, cast to LiveBillsActionHandler.
 */
package net.galrevo.booking.ui.view.dialog

import android.view.View
import java.io.File
import java.io.IOException
import net.galrevo.booking.ui.adapter.InvoiceClickType
import unnamed.InvoiceClickListener
import unnamed.LiveBillsActionHandler
import unnamed.SharedInvoiceItem2

class SharedInvoicePhotoLoader(private val sharedInvoice: BottomSheetViewSharedInvoice) : InvoiceClickListener {
    // The shared invoice is shown read-only: a tap on a product row opens nothing.
    override fun someInteractionFromViewHolder(type: InvoiceClickType, item: SharedInvoiceItem2, view: View) {}

    override suspend fun loadPhotoFile(fileName: String): Result<File?> {
        val listener = sharedInvoice.invoiceViewListener
        return if (listener != null) {
            (listener as LiveBillsActionHandler).takePhoto(fileName)
        } else {
            // With no listener attached, the load reports an IOException inside a failed Result
            // instead of throwing, so callers handle it like any other failed load.
            Result.failure(IOException("invoiceViewListener is null!"))
        }
    }
}
