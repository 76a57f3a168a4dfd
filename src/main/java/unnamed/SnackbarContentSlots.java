/*
 * Dispatches to one of three two-slot layouts, chosen by a selector fixed at construction, passing
 * both slot contents and adjusted changed flags. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material.TabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentSlots extends Lambda implements Function2 {
    public final int selector;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final int changedFlags;

    public SnackbarContentSlots(Function2 firstContent, Function2 secondContent, int changedFlags, int selector) {
        super(2);
        this.selector = selector;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Function2 secondContent = this.secondContent;
        Function2 firstContent = this.firstContent;
        Composer composer1 = (Composer) composer;
        ((Number) intRaw).intValue();

        // The integer argument is read and then discarded; only the stored changedFlags reach the
        // layouts: selector 0 and 1 pick the two snackbar layouts and any other value picks the
        // tab baseline layout.
        switch (selector) {
            case 0:
                // The lowest bit is set on the stored flags before updateChangedFlags runs; for
                // example, a stored value of 6 becomes 7.
                SnackbarKt.NewLineButtonSnackbar(firstContent, secondContent, composer1, ComposeUtils.updateChangedFlags(changedFlags | 1));
                return unit;

            case 1:
                SnackbarKt.OneRowSnackbar(firstContent, secondContent, composer1, ComposeUtils.updateChangedFlags(changedFlags | 1));
                return unit;

            default:
                TabKt.TabBaselineLayout(firstContent, secondContent, composer1, ComposeUtils.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
