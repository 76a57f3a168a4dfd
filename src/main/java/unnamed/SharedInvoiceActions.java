/*
 * Routes invoice sheet callbacks to the BottomSheetViewSharedInvoice it wraps: building a PDF
 * report request, saving bank card details, opening or sharing a PDF file, and clearing the view
 * model's report response. Each callback that needs the activity calls requireActivity, so these
 * callbacks must run while the sheet's fragment is attached.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import files.PdfFilesKt;
import kotlin.coroutines.Continuation;
import net.galrevo.booking.entities.InvoiceReportBody;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class SharedInvoiceActions implements InvoiceActions, ItemDialogActions {
    public final BottomSheetViewSharedInvoice invoiceView;

    public SharedInvoiceActions(final BottomSheetViewSharedInvoice invoiceView) {
        this.invoiceView = invoiceView;
    }

    @Override
    public void showConfirmDialog(final Dialog dialog, final String message, final String positiveButton, final String negativeButton, final String description, final boolean checked) {
        // Any open dialog is dismissed first; a null dialog is simply skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        final InvoiceReportBody.Companion companion = InvoiceReportBody.Companion;
        final BottomSheetViewSharedInvoice invoiceView = this.invoiceView;
        final FragmentActivity requireActivity = invoiceView.requireActivity();
        requireActivity.getClass();
        // The report body combines the activity, the invoice's partner and bill ids, the running
        // balance, the checked flag and the dialog strings; checked is also passed on to
        // createInvoicePDFOnline.
        invoiceView.createInvoicePDFOnline(companion.getInvoiceReportBody(requireActivity, invoiceView.getInvoice().getPartnerId(), invoiceView.getInvoice().getBillId(), invoiceView.getRunningBalance(), checked, message, negativeButton, positiveButton, description), checked);
    }

    @Override
    public Object showItemPicker(final String cardNumber, final String iban, final String cardOwner, final Continuation<Object> bankCardInvoiceCoroutine) {
        final BottomSheetViewSharedInvoice invoiceView = this.invoiceView;
        final FragmentActivity requireActivity = invoiceView.requireActivity();
        requireActivity.getClass();
        // Overwrites card number, owner and IBAN on the stored profile, then returns
        // upsertCardBank's result as is, so a suspended call propagates to the caller's coroutine.
        final ProfileParameter2 userProfile = SharedPreferencesSettingFile.getUserProfile(requireActivity);
        userProfile.setCardNumber(cardNumber);
        userProfile.setCardOwner(cardOwner);
        userProfile.setIban(iban);
        return invoiceView.getViewModel().upsertCardBank(userProfile, bankCardInvoiceCoroutine);
    }

    @Override
    public void onShare(final File file) {
        file.getClass();
        final BottomSheetViewSharedInvoice invoiceView = this.invoiceView;
        invoiceView.getTAG();
        file.getAbsolutePath();
        final FragmentActivity requireActivity = invoiceView.requireActivity();
        requireActivity.getClass();
        final String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        // Opens the PDF at the file's absolute path; onContinue below does the same path lookup
        // but shares the file instead.
        PdfFilesKt.openPdf(requireActivity, absolutePath);
    }

    @Override
    public void onContinue(final File file) {
        file.getClass();
        final BottomSheetViewSharedInvoice invoiceView = this.invoiceView;
        invoiceView.getTAG();
        file.getAbsolutePath();
        final FragmentActivity requireActivity = invoiceView.requireActivity();
        requireActivity.getClass();
        final String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        PdfFilesKt.sharePdf(requireActivity, absolutePath);
    }

    @Override
    public void onDismiss() {
        // Dismissal only clears the view model's report response.
        this.invoiceView.getViewModel().clearReportResponse();
    }
}
