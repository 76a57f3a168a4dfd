package unnamed

import android.graphics.Bitmap

/** One-off events of the onboarding invoice screen. */
sealed class OnBoardingInvoiceEvent {
    data class ShowPdfPreview(val pages: List<Bitmap>) : OnBoardingInvoiceEvent()
    object PdfDownloadStarted : OnBoardingInvoiceEvent()
    data class ShowMessage(val message: String) : OnBoardingInvoiceEvent()
    object InvoiceSubmitted : OnBoardingInvoiceEvent()
    object Close : OnBoardingInvoiceEvent()
}
