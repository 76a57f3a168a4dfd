/*
 * Wraps a shared-bill bottom sheet and an id as a no-argument function. Its invoke calls one of
 * two static methods on that sheet and returns their result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill;

public final class SharedBillAction implements Function0 {
    public final int id;
    public final BottomSheetViewSharedBill sheet;

    public SharedBillAction(BottomSheetViewSharedBill bottomSheetViewSharedBill, int id) {
        this.id = id;
        this.sheet = bottomSheetViewSharedBill;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        BottomSheetViewSharedBill bottomSheetViewSharedBill = this.sheet;
        // Only id 0 reaches createPhotosAdapter; any other value, such as 1 or -1, runs
        // showChequeDetail.
        switch (id) {
            case 0:
                return BottomSheetViewSharedBill.createPhotosAdapter(bottomSheetViewSharedBill);
            default:
                return BottomSheetViewSharedBill.showChequeDetail(bottomSheetViewSharedBill);
        }
    }
}
