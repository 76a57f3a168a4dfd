/*
 * Handles the actions offered for a generated PDF in the bills list. Each file action passes the
 * fragment's host activity and the file's absolute path to a PDF helper, and dismissing clears the
 * report response held by the fragment's view model.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import files.PdfFilesKt;

import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;

public final class BillsListFileCallback implements InvoiceActions {
    public final BillsListFragment fragment;
    // As the bills list's click listener (PagingBillsAdapter): the hex ids of the invoices and of
    // the cheque-paid bills that a row's click opens, in list order.
    public final List<String> invoiceIds = new ArrayList<>();
    public final List<String> chequeIds = new ArrayList<>();

    public BillsListFileCallback(BillsListFragment fragment) {
        this.fragment = fragment;
    }

    public final Context getContext() {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        return fragment.requireContext();
    }

    @Override
    public void onShare(File file) {
        // Each getClass() call serves as a null check, throwing before any helper runs.
        file.getClass();
        // requireActivity throws when the fragment has no host activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        requireActivity.getClass();
        String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        PdfFilesKt.openPdf(requireActivity, absolutePath);
    }

    @Override
    public void onContinue(File file) {
        file.getClass();
        FragmentActivity requireActivity = fragment.requireActivity();
        requireActivity.getClass();
        String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        PdfFilesKt.sharePdf(requireActivity, absolutePath);
    }

    @Override
    public void onDismiss() {
        // Only the view model's state is reset; the file on disk is not touched.
        fragment.getViewModel().clearReportResponse();
    }
}
