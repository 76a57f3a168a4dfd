package net.galrevo.booking.ui.view.dialog

import java.io.File
import net.galrevo.booking.entities.Product
import unnamed.PhotoLoader
import unnamed.ProductRecordWithProduct

class InvoicePhotoLoader(private val invoice: BottomSheetViewInvoice) : PhotoLoader {
    override suspend fun loadPhotoFile(fileName: String): Result<File?> {
        // fileName is resolved under the app's filesDir. requireActivity throws if the sheet is
        // detached.
        val resultFile = File(invoice.requireActivity().filesDir, fileName)

        return invoice.viewModel.fetchPhotoFileFromInternalStorage(resultFile)
    }

    /** The product's first photo as a File; null when it fails to load. */
    suspend fun getImage(product: Product, position: Int, size: Any?): Any? =
        product.photo?.firstOrNull()?.let { loadPhotoFile(it).getOrNull() }

    /** The invoice sheet shows its lines read-only: a tap on a line opens nothing more. */
    fun openProductInfoDialog(item: ProductRecordWithProduct) {}

    /** The read-only sheet hides the delete button, so no line is taken out. */
    fun onDeletedFromInvoice(item: ProductRecordWithProduct) {}
}
