package net.galrevo.booking.ui.view.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.customView.AttachmentListener
import net.galrevo.booking.ui.view.customView.PartnerSelectorListener
import net.galrevo.booking.ui.view.dialog.SuccessDialogListener
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.BankAccountListener

/*
 * The listeners the legacy bill form (ActivityBill) hands to its views and its success sheet.
 */

/**
 * The attachment: uploading fetches an upload URL first (then the photo chooser opens), downloading
 * and retrying ask for the photo's download URL, deleting clears the photo.
 */
internal fun AttachmentListener(activity: ActivityBill): AttachmentListener = object : AttachmentListener {
    override fun onDownloadPhoto(preSignedUrl: String?) =
        activity.downloadPicture(activity.binding.attachmentView.getPreSignedName())

    override fun onUploadPhoto(photo: File?, preSignedName: String?) = activity.showPhotoHelperAndFetchPreSignedUrl()

    override fun onDeletePhoto() {
        activity.viewModel.photo.value = null
    }

    override fun onRetry() = activity.downloadPicture(activity.binding.attachmentView.getPreSignedName())

    override fun onPhotoClicked(photo: File?, view: View?, photoStatus: AttachmentImageView.PhotoStatus?) {
        if (photo != null) ActivityUtils.showFullScreenPicture(activity, photo, view)
    }
}

/** A change of partner makes an edited bill check its changes again (the partner is one of them). */
internal fun PartnerSelectorListener(activity: ActivityBill): PartnerSelectorListener = object : PartnerSelectorListener {
    override fun onNoPartner() {
        activity.viewModel.saveChangesFlag.postValue(true to "partner selector")
    }
}

/** A change of bank account or transfer type makes an edited bill check its changes again. */
internal fun BankAccountSelectorListener(activity: ActivityBill): BankAccountListener = object : BankAccountListener {
    override fun onConfirm() {
        activity.viewModel.saveChangesFlag.postValue(true to "bank account")
    }
}

/**
 * The success sheet: confirming sends the bill's SMS to the partner when the box was ticked and
 * leaves the form as its up button does; a new transaction clears the form.
 */
internal fun SuccessDialogListener(activity: ActivityBill, bill: Bill): SuccessDialogListener = object : SuccessDialogListener {
    override fun onConfirm(sendSms: Boolean) {
        if (sendSms) activity.lifecycleScope.launch { activity.viewModel.sendSmsRequest(bill.billId.toHexString()) }
        activity.onSupportNavigateUp()
    }

    override fun onNewTransaction() = activity.clearForm()
}
