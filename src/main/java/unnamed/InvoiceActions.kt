package unnamed

import java.io.File

/** The buttons of the report waiting dialog once the PDF is ready, and its closing. */
interface InvoiceActions {
    fun onShare(file: File)
    fun onContinue(file: File)
    fun onDismiss()
}
