package unnamed

import android.view.View
import files.openPdf
import files.sharePdf
import java.io.File
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterPagingBills
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * What the partner screen hands to its views and sheets: the status view's buttons (which act on
 * [fragment]), the observer banner's info button, the PDF report dialog and the bill list's rows.
 * kind tells which of them made it.
 */
class CustomerFragmentListener(@JvmField val fragment: CustomerFragment, @JvmField val kind: Int) :
    CustomerStatusListener, Callback2, OltChangeSelectListener, InvoiceActions, AdapterPagingBills.ClickListener {

    /** The observer banner's button: the info sheet, whose do-not-show-again box hides the banner. */
    override fun invoke() {
        InfoBottomSheet.Builder()
            .infoIconVisibility(true)
            .doNotShowAgainCheckBoxVisibility(true)
            .setButtonText(fragment.getString(R.string.ok))
            .setContent(fragment.getString(R.string.info_bottomsheet_content_partner_is_observer))
            .setOnButtonClickListener(this)
            .build()
            .show(fragment.childFragmentManager, null)
    }

    override fun setBillListVisibility(visible: Boolean) {
        val context = fragment.requireContext()
        SharedPreferencesSettingFile.getSharedPreferencesSetting(context).edit()
            .putBoolean(context.getString(R.string.banner_partner_is_observer), !visible).apply()
    }

    override fun onShare(file: File) {
        openPdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onContinue(file: File) {
        sharePdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onDismiss() {
        fragment.customerViewModel.clearReportResponse()
    }

    /** A row opens its invoice or bill sheet. */
    override fun billClick(billItem: BillItem?, view: View) {
        if (billItem == null) return
        if (billItem.invoice != null) {
            BottomSheetViewInvoice.Builder().setBill(billItem).build().show(fragment.childFragmentManager, null)
        } else {
            BottomSheetViewBill.Builder().setBill(billItem).build().show(fragment.childFragmentManager, null)
        }
    }

    override fun onLongBillClick(billItem: BillItem?, view: View) {}
}

/** Given to CustomerStatusView; its buttons act on the screen a [CustomerFragmentListener] holds. */
interface CustomerStatusListener
