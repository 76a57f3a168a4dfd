package net.galrevo.booking.ui.view.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.InvoiceReportBody
import unnamed.BillWithBankTransaction
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.customView.AttachmentListener
import net.galrevo.booking.ui.view.customView.InvoiceItemsListener
import net.galrevo.booking.ui.view.dialog.SuccessDialogListener
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.ProductForProductAdapter
import net.galrevo.booking.ui.view.customView.PartnerSelectorListener as PartnerFieldListener

/*
 * The listeners ActivityInvoice hands to its views and its success sheet.
 */

/** The partner field's listener: a form without a partner keeps its fields as they are. */
internal fun PartnerSelectorListener(activity: ActivityInvoice): PartnerFieldListener =
    object : PartnerFieldListener {
        override fun onNoPartner() {}
    }

/** The item rows look typed product names up among the saved products (the view model's search). */
internal class InvoiceItemListener(private val activity: ActivityInvoice) : InvoiceItemsListener {
    override suspend fun findProducts(productName: String): List<ProductForProductAdapter> =
        activity.viewModel.getFilteredProducts(productName)
}

/**
 * The attachment: uploading fetches an upload URL first, downloading and retrying ask for the
 * photo's download URL, deleting clears the photo (as the add-transaction screen's listener does).
 */
internal class AttachmentViewListener(private val activity: ActivityInvoice) : AttachmentListener {
    override fun onDownloadPhoto(preSignedUrl: String?) {
        activity.binding.attachmentView.preSignedName?.let(activity::downloadPicture)
    }

    override fun onUploadPhoto(photo: File?, preSignedName: String?) {
        activity.showPhotoHelperAndFetchPreSignedUrl()
    }

    override fun onDeletePhoto() {
        activity.viewModel.photo.value = null
    }

    override fun onRetry() {
        activity.binding.attachmentView.preSignedName?.let(activity::downloadPicture)
    }

    override fun onPhotoClicked(photo: File?, view: View?, photoStatus: AttachmentImageView.PhotoStatus?) {
        if (photo != null) ActivityUtils.showFullScreenPicture(activity, photo, view)
    }
}

/**
 * The success sheet of a saved invoice: confirming sends the SMS when it was asked for and makes
 * the invoice's PDF (the sheet is built with printInvoice); a new transaction clears the form.
 */
internal fun SuccessDialogListener(
    activity: ActivityInvoice,
    billWithItems: BillWithBankTransaction,
    partnerBalance: Long,
): SuccessDialogListener = object : SuccessDialogListener {
    override fun onConfirm(sendSms: Boolean) {
        if (sendSms) activity.lifecycleScope.launch {
            activity.viewModel.sendSmsRequest(billWithItems.billId.toHexString())
        }
        activity.createInvoicePDFOnline(
            InvoiceReportBody.getInvoiceReportBody(
                activity,
                billWithItems.partnerId,
                billWithItems.billId,
                partnerBalance,
                description = billWithItems.description
            )
        )
    }

    override fun onNewTransaction() {
        activity.clearForm()
    }
}
