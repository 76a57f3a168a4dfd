/*
 * Two-argument Compose callback that takes a Composer and an int and forwards them, with values
 * captured at construction, to one of two composable functions. The constructor used fixes the
 * kind. The LongProvider constructor sets kind 0 and routes to the cursor handle function in
 * AndroidCursorHandle_androidKt. The amount constructor sets kind 1 and routes to the archive
 * sheet's diff amount text. The payload field holds either the provider or the TextAlignHolder,
 * and each branch casts it back by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheetKt;

public final class ComposeCallbackFunction implements Function2 {
    public final TextStyle styleArg;
    public final Object payload;
    public final long longArg;
    public final int flags;
    public final int index;
    public final int kind;

    public ComposeCallbackFunction(LongProvider provider, TextStyle textStyle, long j, int i, int i2) {
        this.kind = 0;
        this.payload = provider;
        this.styleArg = textStyle;
        this.longArg = j;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) t1;
                int n = ((Integer) t2).intValue();
                return AndroidCursorHandle_androidKt.g((LongProvider) this.payload, this.styleArg, this.longArg, this.flags, this.index, composer, n);
            }
            default: {
                Composer composer = (Composer) t1;
                int n = ((Integer) t2).intValue();
                return ArchiveCategoryBottomSheetKt.invokeDiffAmountText(this.longArg, this.styleArg, (TextAlignHolder) this.payload, this.flags, this.index, composer, n);
            }
        }
    }

    public ComposeCallbackFunction(long amount, TextStyle textStyle, TextAlignHolder holder, int i, int i2) {
        this.kind = 1;
        this.longArg = amount;
        this.styleArg = textStyle;
        this.payload = holder;
        this.flags = i;
        this.index = i2;
    }
}
