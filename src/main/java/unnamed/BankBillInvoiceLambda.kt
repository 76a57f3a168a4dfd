/*
 * Opens a bank transaction's bill from a records fragment: it looks the bill up through the
 * fragment's view model, shows it in an invoice bottom sheet with customer navigation enabled,
 * then logs a bill_clicked event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.ActivityUtils
import org.bson.types.ObjectId as EntityId
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Bank record clicked → loads the transaction's bill and shows it in the invoice bottom sheet.
 */
private class BankBillInvoiceLambda(
    private val fragment: ProductRecordsFragment,
    private val transactionId: EntityId,
    private val billReference: EntityId,
    private val partner: SortablePartnerItem,
    private val invoiceHandler: ProductRecordWithBill,
    private val navigationHelper: AccountSelection,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val transactionKey = transactionId.e()
        val w = billReference.e()
        // A null result is not treated as an error: setBill receives null, and the sheet is still
        // built and shown.
        val billResult = viewModel.getBankTransactionBillForView(transactionKey, w, false)
        val sheet = BottomSheetViewInvoice.Builder().setBill(billResult?.bill)
            .setPartner(partner).setNavigateCustomerEnabled(true)
            .setInvoiceViewListener(AdapterHelper(fragment, invoiceHandler, partner, navigationHelper, 14))
            .build()
        sheet.show(fragment.childFragmentManager, null)
        // Tracking runs only after show returns; requireContext throws if the fragment has
        // detached while the lookup was suspended.
        ActivityUtils.trackEvent("bill_clicked", fragment.requireContext())
    }
}
