/*
 * Fills a table once, at class initialization, from a CustomerArchivedStatusView.DisplayStatus
 * ordinal to a case number: Cumulative gives 1 and Divided gives 2. Any other ordinal, or one
 * whose constant raises a caught NoSuchFieldError, stays 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class CustomerArchivedStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$CustomerArchivedStatusView$DisplayStatus;
    // Maps enum ordinals to switch case indices.
    static {
        // Sized by values(), so every constant's ordinal is a valid index.
        int[] map = new int[CustomerArchivedStatusView.DisplayStatus.values().length];

        try {
            map[CustomerArchivedStatusView.DisplayStatus.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[CustomerArchivedStatusView.DisplayStatus.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$CustomerArchivedStatusView$DisplayStatus = map;
    }
}
