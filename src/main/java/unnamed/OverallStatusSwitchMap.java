/*
 * Builds a lookup table from OverallStatusCustomView.Period ordinals to the case numbers 1 to 4
 * used by a switch over that enum.
 */
package unnamed;

import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView;

public abstract class OverallStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$Period;

    static {
        int[] iArr = new int[OverallStatusCustomView.Period.values().length];
        // Each assignment has its own try block, so a constant missing at run time raises
        // NoSuchFieldError for that entry alone. That slot stays 0, and class initialisation does
        // not fail.
        try {
            iArr[OverallStatusCustomView.Period.All.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OverallStatusCustomView.Period.Today.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OverallStatusCustomView.Period.ThisMonth.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[OverallStatusCustomView.Period.Ranged.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$Period = iArr;
    }
}
