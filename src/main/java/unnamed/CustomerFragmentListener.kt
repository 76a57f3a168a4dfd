package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import files.openPdf
import files.sharePdf
import java.io.File
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.adapter.AdapterPagingBills
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * What the partner screen hands to its views and sheets: the status view's buttons (which act on
 * [fragment]), the observer banner's info button, the PDF report dialog and the bill list's rows.
 * kind tells which of them made it.
 */
class CustomerFragmentListener(@JvmField val fragment: CustomerFragment, @JvmField val kind: Int) :
    CustomerStatusListener, InfoBannerListener, OltChangeSelectListener, InvoiceActions, AdapterPagingBills.ClickListener,
    OnAddTransactionListener, InvoiceViewListener {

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

    /**
     * A note row opens the note screen to edit it (its BillModel as JSON under "note"). Another row
     * opens its invoice or bill sheet, with the bill's partner as stored in Room (the sheets'
     * balance line and the bill sheet's edit need it) and this listener for the sheets' edit and delete.
     */
    override fun billClick(billItem: BillItem?, view: View) {
        if (billItem == null) return
        if (billItem.bill.type == BillType.NOTE.title) {
            fragment.safeNavigate(R.id.action_customer_fragment_to_note_creation_fragment_in_order_to_edit,
                Bundle().apply { putString("note", Gson().toJson(billItem.bill.toBillModel())) })
            return
        }
        fragment.lifecycleScope.launch {
            val stored = fragment.customerViewModel.partnerRepository.getPartner(billItem.bill.partnerId)
            val partner = Partner(stored.partnerId, stored.v, stored.deleted, stored.partnerBookDeleted, stored.balance,
                stored.positiveBalance, stored.negativeBalance, stored.name, stored.bookId, stored.phone, stored.isRegistered)
            if (billItem.invoice != null) {
                BottomSheetViewInvoice.Builder().setBill(billItem).setPartner(partner).setInvoiceViewListener(this@CustomerFragmentListener)
                    .build().show(fragment.childFragmentManager, null)
            } else {
                BottomSheetViewBill.Builder().setBill(billItem).setPartner(partner).setListener(this@CustomerFragmentListener)
                    .build().show(fragment.childFragmentManager, null)
            }
        }
    }

    override fun onBillDeleted(bill: BillModel) {
        fragment.billsAdapterPaging.refresh()
        fragment.customerViewModel.loadPartnerBalance(fragment.partner.partnerId.toHexString())
    }

    override fun onInvoiceDeleted(bill: BillModel) {
        fragment.billsAdapterPaging.refresh()
        fragment.customerViewModel.loadPartnerBalance(fragment.partner.partnerId.toHexString())
    }

    /**
     * The bill sheet's edit: the bill form (BillInvoiceActivity's "billType" and "billTransaction")
     * with the stored bill, its amount in the book's currency; a paid bill has a negative credit. The
     * account and cheque the bill is settled through go along, so that saving keeps them.
     */
    override fun onEditBill(bill: BillItem, partner: Partner) {
        val stored = bill.bill
        val intent = Intent(fragment.requireActivity(), BillInvoiceActivity::class.java)
        intent.putExtra("billType", (if (stored.credit < 0) BillPaymentType.PAID else BillPaymentType.RECEIVE).name)
        intent.putExtra("billTransaction", Gson().toJson(BillTransactionModel(
            billId = stored.billId.toHexString(),
            partnerName = partner.name,
            partnerId = partner.partnerId.toHexString(),
            balance = partner.balance,
            partnerPhoneNumber = partner.phone,
            paymentTypeName = bill.bankAccount?.name,
            paymentTypeId = bill.bankAccount?.id?.toHexString(),
            paymentType = bill.bankAccount?.accountType?.value,
            credit = CurrencyHelp.toBookCurrencyNotDelimited(stored.credit, partner.bookId.toHexString()).toLong(),
            description = stored.description,
            date = stored.createdAt,
            attachment = stored.photos,
            cheque = bill.cheque?.toChequeModel(),
        )))
        fragment.editBillLauncher.launch(intent)
    }

    /** The invoice sheet's edit: the invoice form, started for its result as the bill sheet's edit is. */
    override fun onEditInvoice(sheet: Fragment, intent: Intent) = fragment.editBillLauncher.launch(intent)

    override fun onLongBillClick(billItem: BillItem?, view: View) {}
}

/** Given to CustomerStatusView; its buttons act on the screen a [CustomerFragmentListener] holds. */
interface CustomerStatusListener
