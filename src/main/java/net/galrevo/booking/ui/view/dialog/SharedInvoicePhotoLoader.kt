package net.galrevo.booking.ui.view.dialog

import java.io.File
import java.io.IOException
import unnamed.LiveBillsActionHandler
import unnamed.SharedPhotoLoader

class SharedInvoicePhotoLoader(private val sharedInvoice: BottomSheetViewSharedInvoice) : SharedPhotoLoader {
    override suspend fun loadPhotoFile(fileName: String): Result<File?> {
        val listener = sharedInvoice.invoiceViewListener
        // A missing listener yields a failed Result rather than an exception. A set listener must
        // implement LiveBillsActionHandler for the cast.
        return if (listener != null) {
            (listener as LiveBillsActionHandler).loadPhotoFile(fileName)
        } else {
            Result.failure(IOException("invoiceViewListener is null!"))
        }
    }
}
