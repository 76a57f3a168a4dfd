package unnamed

import java.io.File

/**
 * What DialogWaitingCreatePdfReport reports back to its screen: share the made PDF, continue with
 * it (open it), or the dialog's dismissal.
 */
interface InvoiceActions {
    fun onShare(file: File)
    fun onContinue(file: File)
    fun onDismiss()
}
