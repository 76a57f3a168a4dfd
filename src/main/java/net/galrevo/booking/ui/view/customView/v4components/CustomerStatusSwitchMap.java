/*
 * Fills a table once, at class initialization, from a CustomerStatusView.DisplayStatus ordinal to
 * a case number: Cumulative gives 1 and Divided gives 2. An ordinal left unset, or skipped after a
 * caught NoSuchFieldError, reads 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class CustomerStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$CustomerStatusView$DisplayStatus;

    // Maps enum ordinals to switch case indices.
    static {
        // Sized by values(), so no ordinal falls out of range.
        int[] map = new int[CustomerStatusView.DisplayStatus.values().length];

        try {
            map[CustomerStatusView.DisplayStatus.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[CustomerStatusView.DisplayStatus.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$CustomerStatusView$DisplayStatus = map;
    }
}
