/*
 * Click listener for two buttons of a shared-bill bottom sheet. The selector chooses which static
 * handler on the sheet receives the click and its view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill;

public final class BillClickListener implements View.OnClickListener {

    public final int selector;
    public final BottomSheetViewSharedBill bill;

    public BillClickListener(final BottomSheetViewSharedBill bill, final int selector) {
        this.selector = selector;
        this.bill = bill;
    }

    @Override
    public void onClick(final View view) {
        // Selector 0 dismisses. Every other value, not just 1, goes to the share handler.
        switch (this.selector) {
            case 0: {
                BottomSheetViewSharedBill.onDismissClicked(this.bill, view);
                break;
            }
            default: {
                BottomSheetViewSharedBill.onShareClicked(this.bill, view);
            }
        }
    }
}
