/*
 * Fills a table once, at class initialization, from an OverallStatusViewProduct.DisplayStatus
 * ordinal to a case number: Cumulative gives 1 and Divided gives 2. Unlisted ordinals, and those
 * skipped after a caught NoSuchFieldError, read 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class OverallStatusViewProductSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewProduct$DisplayStatus;

    // Maps enum ordinals to switch case indices.
    static {
        // Sized by values(), so any DisplayStatus ordinal is a valid index.
        int[] map = new int[OverallStatusViewProduct.DisplayStatus.values().length];

        try {
            map[OverallStatusViewProduct.DisplayStatus.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusViewProduct.DisplayStatus.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewProduct$DisplayStatus = map;
    }
}
