package net.galrevo.booking.ui.view.dialog

import java.io.File
import unnamed.PhotoLoader

class InvoicePhotoLoader(private val invoice: BottomSheetViewInvoice) : PhotoLoader {
    override suspend fun loadPhotoFile(fileName: String): Result<File?> {
        // fileName is resolved under the app's filesDir. requireActivity throws if the sheet is
        // detached.
        val resultFile = File(invoice.requireActivity().filesDir, fileName)

        return invoice.viewModel.fetchPhotoFileFromInternalStorage(resultFile)
    }
}
