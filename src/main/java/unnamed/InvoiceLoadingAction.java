/*
 * A no-argument callback bound to one activity and one invoice loading state. When invoked it
 * calls InvoiceLoadingStatusDialogKt.sharePdfFile for mode 0, and viewPdfFile for every other
 * mode.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;

public final class InvoiceLoadingAction implements Function0 {

    /**
     * Only 0 is matched, so 1 or any other value selects viewPdfFile.
     */
    public final int mode;
    public final FragmentActivity activity;
    public final InvoiceLoadingState status;

    /**
     * The mode is the last constructor argument, after activity and status.
     */
    public InvoiceLoadingAction(FragmentActivity activity, InvoiceLoadingState status, int i) {
        this.mode = i;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        InvoiceLoadingState status = this.status;
        FragmentActivity activity = this.activity;
        switch (mode) {
            case 0:
                return InvoiceLoadingStatusDialogKt.sharePdfFile(activity, status);
            default:
                return InvoiceLoadingStatusDialogKt.viewPdfFile(activity, status);
        }
    }
}
