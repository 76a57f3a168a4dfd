package unnamed

import java.io.File

/**
 * What the invoice's success sheet offers after saving (CreateInvoiceViewModel): the SMS to the
 * partner, the PDF, and the card details and description printed on it.
 */
data class InvoiceFormData(
    val isSmsLoading: Boolean = false,
    val isSmsSent: Boolean = false,
    val isPdfLoading: Boolean = false,
    val isPdfReady: Boolean = false,
    val pdfFile: File? = null,
    val cardNumber: String? = null,
    val cardOwner: String? = null,
    val iban: String? = null,
    val shouldContainCard: Boolean = false,
    val reportDescription: String = "",
)
