/*
 * Routes dialog and invoice events back into the BottomSheetViewInvoice it wraps. Confirming
 * builds an invoice report body and asks the sheet to create the PDF. The item picker saves new
 * bank details to the user profile through the view model. The two file callbacks pass a PDF path
 * to the PdfFilesKt helpers, approval deletes the bill's invoice, and dismissal clears the stored
 * report response. Handlers that call requireActivity need the sheet to be attached when they run.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import files.PdfFilesKt;
import net.galrevo.booking.entities.InvoiceReportBody;
import kotlin.coroutines.Continuation;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class InvoiceSheetCallbacks implements InvoiceActions, ItemDialogActions,
        DialogCallback {

    public final BottomSheetViewInvoice sheet;

    public InvoiceSheetCallbacks(BottomSheetViewInvoice sheet) {
        this.sheet = sheet;
    }

    @Override
    public void showConfirmDialog(Dialog dialog, String selectedCard,String selectedIban, String selectedOwner,
                                  String selectedTitle, boolean includeHeader) {

        // dialog may be null; when present, it is dismissed before the report is built.
        if (dialog != null) {
            dialog.dismiss();
        }

        InvoiceReportBody.Companion companion = InvoiceReportBody.Companion;

        FragmentActivity activity = this.sheet.requireActivity();
        // A missing balance is sent as 0, so a value still holding null yields 0L.
        Long balance = (Long) this.sheet.getViewModel().getPartnersBalance().getValue();
        // includeHeader goes both into the report body and to the PDF call; the partner's id comes
        // before the invoice's.
        this.sheet.createInvoicePDFOnline(companion.getInvoiceReportBody(
                activity,
                this.sheet.getPartner().getPartnerId(),
                this.sheet.getBill().getId(),
                balance != null ? balance.longValue() : 0L,
                includeHeader,
                selectedCard,
                selectedOwner,
                selectedIban,
                selectedTitle), includeHeader);
    }

    @Override
    public Object showItemPicker(String bankName, String cardNumber,
                                 String iban, Continuation<Object> callback) {
        // The stored profile has its bank name, IBAN and card number overwritten, and then the
        // whole profile is sent to upsertCardBank.
        FragmentActivity activity = this.sheet.requireActivity();
        ProfileParameter2 profile =
                SharedPreferencesSettingFile.getUserProfile(activity);
        profile.setBankName(bankName);
        profile.setIban(iban);
        profile.setCardNumber(cardNumber);


        // The continuation is passed through, so the returned object is whatever upsertCardBank
        // returns for this suspend call, possibly its suspended marker.
        Object status = this.sheet.getViewModel().upsertCardBank(profile, callback);
        return status;
    }

    @Override
    public void onShare(File file) {
        this.sheet.getTAG();
        file.getAbsolutePath();
        FragmentActivity activity = this.sheet.requireActivity();
        String filePath = file.getAbsolutePath();
        // onShare opens the PDF at the file's absolute path in the activity.
        PdfFilesKt.openPdf(activity, filePath);
    }

    @Override
    public void onContinue(File file) {
        this.sheet.getTAG();
        file.getAbsolutePath();
        FragmentActivity activity = this.sheet.requireActivity();
        String filePath = file.getAbsolutePath();
        // onContinue shares the PDF instead of opening it.
        PdfFilesKt.sharePdf(activity, filePath);
    }

    @Override
    public void onApprove() {
        // The bill id is turned into its hex string form for the delete call.
        this.sheet.getViewModel().deleteInvoice(this.sheet.getBill().getId().toHexString());
    }

    @Override
    public void onReject() {
        // No special handling needed
    }

    @Override
    public void onDismiss() {
        // Clears the stored report response when the dialog closes.
        this.sheet.getViewModel().clearReportResponse();
    }
}
