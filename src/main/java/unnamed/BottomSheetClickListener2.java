/*
 * Click listener that forwards a click on the bill bottom sheet to one of four static
 * BottomSheetViewBill handlers, chosen by the mode fixed at construction.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill;

public final class BottomSheetClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BottomSheetViewBill owner;

    public BottomSheetClickListener2(BottomSheetViewBill bottomSheetViewBill, int mode) {
        this.mode = mode;
        this.owner = bottomSheetViewBill;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0, 1 and 2 map to share, delete and select. Every other value, including
        // negatives, falls through to the close handler.
        switch (mode) {
            case 0:
                BottomSheetViewBill.onShareClick(owner, view);
                return;
            case 1:
                BottomSheetViewBill.onDeleteBillClick(owner, view);
                return;
            case 2:
                BottomSheetViewBill.onSelectBillClick(owner, view);
                return;
            default:
                BottomSheetViewBill.onCloseClick(owner, view);
                return;
        }
    }
}
