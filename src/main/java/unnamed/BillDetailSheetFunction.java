/*
 * Composable lambda that keeps eleven captured bill-sheet arguments and, when Compose invokes it
 * with a Composer and an int, renders one of two bottom-sheet functions. Which one is fixed by the
 * constructor used: the title-first constructor sets mode 1, and the onClick-first constructor
 * sets mode 0. Both constructors fill the same fields, so only the order of the arguments at the
 * call site decides which sheet is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BiilDeatailBottomSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;

public final class BillDetailSheetFunction implements Function2 {

    /**
     * Set only by the constructors: 0 selects invokeLiveBillDetailBottomSheet and 1 selects
     * invokeBottomSheetLayout.
     */
    public final int mode;

    public final String title;

    public final String subtitle;

    public final long amount;

    public final String currency;

    public final Function0 onClick;

    public final List items;

    public final String tag;

    public final LiveBillViewModel viewModel;

    public final String label;

    public final int width;

    public final int height;

    /**
     * Title-first argument order, so mode is 1; invoke then falls to the default branch and calls
     * invokeBottomSheetLayout.
     */
    public BillDetailSheetFunction(String title, String subtitle, long amount, String currency, Function0 onClick, List items, String tag, LiveBillViewModel viewModel, String label, int width, int height) {
        this.mode = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.currency = currency;
        this.onClick = onClick;
        this.items = items;
        this.tag = tag;
        this.viewModel = viewModel;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    /**
     * p0 must be a Composer and p1 an Integer, which is unboxed and passed as the last int; any
     * other types throw ClassCastException. Every captured field is forwarded in the same fixed
     * order, whatever the mode.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                return BiilDeatailBottomSheetKt.invokeLiveBillDetailBottomSheet(this.title, this.subtitle, this.amount, this.currency, this.onClick, this.items, this.tag, this.viewModel, this.label, this.width, this.height, (Composer) p0, ((Integer) p1).intValue());
            default:
                return BiilDeatailBottomSheetKt.invokeBottomSheetLayout(this.title, this.subtitle, this.amount, this.currency, this.onClick, this.items, this.tag, this.viewModel, this.label, this.width, this.height, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * onClick-first argument order, so mode is 0 and invoke renders
     * invokeLiveBillDetailBottomSheet. Swapping to the other constructor changes which sheet is
     * shown.
     */
    public BillDetailSheetFunction(Function0 onClick, String title, String subtitle, long amount, String currency, List items, String tag, LiveBillViewModel viewModel, String label, int width, int height) {
        this.mode = 0;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.currency = currency;
        this.items = items;
        this.tag = tag;
        this.viewModel = viewModel;
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
