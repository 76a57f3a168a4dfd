/*
 * Adapts one of three BottomSheetViewBill handlers to a single-argument function, with variant
 * choosing which one runs. 0 passes a List to fillPhotoListAction, 1 passes a Long to
 * onValueSelected, and any other value passes an ApiResult to onApiResult.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill;

public final class BillSheetCallback implements Function1 {
    public final int variant;
    public final BottomSheetViewBill sheet;

    public BillSheetCallback(BottomSheetViewBill viewBill, int i) {
        this.variant = i;
        this.sheet = viewBill;
    }

    @Override
    public final Object invoke(Object obj) {
        BottomSheetViewBill viewBill = this.sheet;
        // The argument is cast to the type the chosen handler expects, so a mismatched argument
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                return BottomSheetViewBill.fillPhotoListAction(viewBill, (List) obj);
            case 1:
                return BottomSheetViewBill.onValueSelected(viewBill, (Long) obj);
            default:
                return BottomSheetViewBill.onApiResult(viewBill, (ApiResult) obj);
        }
    }
}
