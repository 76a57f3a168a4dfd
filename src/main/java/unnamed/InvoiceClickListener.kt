package unnamed

import android.view.View
import java.io.File
import net.galrevo.booking.ui.adapter.InvoiceClickType

/** The shared invoice's product rows tell it of taps here and load their photos through it. */
interface InvoiceClickListener {
    fun someInteractionFromViewHolder(type: InvoiceClickType, item: SharedInvoiceItem2, view: View)

    suspend fun loadPhotoFile(fileName: String): Result<File?>
}
