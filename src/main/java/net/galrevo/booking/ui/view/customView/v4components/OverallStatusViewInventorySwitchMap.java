/*
 * Fills a table once, at class initialization, from an OverallStatusViewInventory.DisplayMode
 * ordinal to a case number: Cumulative gives 1 and Divided gives 2. Unlisted ordinals, and those
 * skipped after a caught NoSuchFieldError, read 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class OverallStatusViewInventorySwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewInventory$DisplayMode;

    // Maps enum ordinals to switch case indices.
    static {
        // Sized by values(), so any DisplayMode ordinal is a valid index.
        int[] map = new int[OverallStatusViewInventory.DisplayMode.values().length];

        try {
            map[OverallStatusViewInventory.DisplayMode.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusViewInventory.DisplayMode.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewInventory$DisplayMode = map;
    }
}
