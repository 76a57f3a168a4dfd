/*
 * Zero-argument callback that hides a bottom sheet through one of two BottomSheetScreensKt
 * helpers. It passes along the scope, sheet state, title and result callback captured at
 * construction, and mode chooses the helper.
 */
package unnamed;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.BottomSheetScreensKt;

public final class BottomSheetAction2 implements Function0 {
    public final int mode;
    public final ScopeHandle owner;
    public final SheetState sheetState;
    public final String title;
    public final Function1 callback;

    public BottomSheetAction2(ScopeHandle scope, SheetState sheetState, String str, Function1 function1, int mode) {
        this.mode = mode;
        this.owner = scope;
        this.sheetState = sheetState;
        this.title = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 hides the sheet and then notifies. Any other value, not only 1, takes the
        // launch-hide-filters helper, and the helper's result is returned as is.
        switch (mode) {
            case 0:
                return BottomSheetScreensKt.hideSheetThenNotify(owner, sheetState, title, callback);
            default:
                return BottomSheetScreensKt.launchHideFiltersSheet(owner, sheetState, title, callback);
        }
    }
}
