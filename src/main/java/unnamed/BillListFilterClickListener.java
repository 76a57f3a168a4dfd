/*
 * Routes a click on a bill-list filter view to one of two static handlers of
 * BottomSheetFiltersBillList, passing along the stored sheet, the stored date range and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBillList;

public final class BillListFilterClickListener implements View.OnClickListener {

    public final BottomSheetFiltersBillList list;

    public final SealedLocalDateRange range;

    /**
     * Kind 0 calls onDateChipCheckedChanged. Every other value, such as 1, falls to
     * onDateChipSelected.
     */
    public final int kind;

    public BillListFilterClickListener(BottomSheetFiltersBillList list, SealedLocalDateRange range, int kind) {
        this.kind = kind;
        this.list = list;
        this.range = range;

    }

    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                BottomSheetFiltersBillList.onDateChipCheckedChanged(list, range, view);

                break;
            }
            default: {
                BottomSheetFiltersBillList.onDateChipSelected(list, range, view);
            }

        }
    }
}
