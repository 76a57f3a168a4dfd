/*
 * Three-argument callback tied to one SingleLineBottomSheet. invoke casts its arguments to a View,
 * a TextWatcher and a String and passes them, with the sheet, to one of three static handlers.
 * Indexes 0 and 1 pick the first two handlers, and any other value picks the third.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet;

// Shared lambda body; caseIndex selects which sheet callback runs.
public final class SingleLineSheetDispatchFunction implements Function3 {
    public final int caseIndex;
    public final SingleLineBottomSheet sheet;

    public SingleLineSheetDispatchFunction(SingleLineBottomSheet singleLineBottomSheet, int i) {
        this.caseIndex = i;
        this.sheet = singleLineBottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        SingleLineBottomSheet singleLineBottomSheet = this.sheet;
        // The casts run before the switch, so wrong argument types throw whatever the index.
        View view = (View) obj;
        TextWatcher textWatcher = (TextWatcher) obj2;
        String str = (String) obj3;
        switch (i) {
            case 0:
                return SingleLineBottomSheet.onTextChangedFirst(singleLineBottomSheet, view, textWatcher, str);
            case 1:
                return SingleLineBottomSheet.onTextChangedSecond(singleLineBottomSheet, view, textWatcher, str);
            default:
                return SingleLineBottomSheet.onTextChangedThird(singleLineBottomSheet, view, textWatcher, str);
        }
    }
}
