/*
 * Adapts a three-argument Kotlin function to one of two static watcher-attaching methods on the
 * add-product bottom sheet. An integer fixed at construction picks the method. The untyped
 * arguments are cast to a View, a TextWatcher and a String before being forwarded together with
 * the sheet.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.view.dialog.BottomSheetAddProductRecord;

public final class AddProductSheetCallback implements Function3 {
    public final int kind;
    public final BottomSheetAddProductRecord sheet;

    public AddProductSheetCallback(BottomSheetAddProductRecord bottomSheetAddProductRecord, int i) {
        this.kind = i;
        this.sheet = bottomSheetAddProductRecord;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 goes to attachWatcher. Every other value, not just 1, falls through to
        // attachOtherWatcher.
        switch (this.kind) {
            case 0:
                return BottomSheetAddProductRecord.attachWatcher(this.sheet, (View) obj, (TextWatcher) obj2, (String) obj3);
            default:
                return BottomSheetAddProductRecord.attachOtherWatcher(this.sheet, (View) obj, (TextWatcher) obj2, (String) obj3);
        }
    }
}
