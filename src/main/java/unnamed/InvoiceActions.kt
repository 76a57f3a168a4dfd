package unnamed

import java.io.File

/**
 * What DialogWaitingCreatePdfReport reports back to its screen: onShare answers the dialog's view
 * action (the made PDF is opened), onContinue its share action, and onDismiss its dismissal.
 */
interface InvoiceActions {
    fun onShare(file: File)
    fun onContinue(file: File)
    fun onDismiss()
}
