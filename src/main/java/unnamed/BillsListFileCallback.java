package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import files.PdfFilesKt;

import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;

public final class BillsListFileCallback implements InvoiceActions {
    public final BillsListFragment fragment;

    public BillsListFileCallback(BillsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(File file) {
        // The getClass() calls are null checks; a null file throws NullPointerException here.
        file.getClass();
        // requireActivity throws if the fragment is not attached, so these callbacks must run only
        // while it is.
        FragmentActivity requireActivity = fragment.requireActivity();
        requireActivity.getClass();
        String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        PdfFilesKt.sharePdf(requireActivity, absolutePath);
    }

    @Override
    public void onContinue(File file) {
        file.getClass();
        FragmentActivity requireActivity = fragment.requireActivity();
        requireActivity.getClass();
        String absolutePath = file.getAbsolutePath();
        absolutePath.getClass();
        PdfFilesKt.openPdf(requireActivity, absolutePath);
    }

    @Override
    public void onDismiss() {
        fragment.getViewModel().clearReportResponse();
    }
}
