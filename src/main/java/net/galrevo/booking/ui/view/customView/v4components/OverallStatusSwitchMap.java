/*
 * Builds two ordinal-to-case tables in one static initializer, one for each enum of
 * OverallStatusCustomView. DisplayStatus maps Cumulative to 1 and Divided to 2. DateSpanStatus
 * maps All to 1, Today to 2, ThisMonth to 3 and Ranged to 4. Each assignment catches
 * NoSuchFieldError on its own, so a constant missing at run time leaves only its own slot at 0
 * while the other entries are still set.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class OverallStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$DateSpanStatus;
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$DisplayStatus;

    // Maps enum ordinals to switch case indices.
    static {
        // The DisplayStatus table is built first, in the local map, and published before the local
        // is reused.
        int[] map = new int[OverallStatusCustomView.DisplayStatus.values().length];

        try {
            map[OverallStatusCustomView.DisplayStatus.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusCustomView.DisplayStatus.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$DisplayStatus = map;
        // The local is pointed at a new array, sized for DateSpanStatus, so the entries below
        // cannot overwrite the DisplayStatus table already published.
        map = new int[OverallStatusCustomView.DateSpanStatus.values().length];

        try {
            map[OverallStatusCustomView.DateSpanStatus.All.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusCustomView.DateSpanStatus.Today.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusCustomView.DateSpanStatus.ThisMonth.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusCustomView.DateSpanStatus.Ranged.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusCustomView$DateSpanStatus = map;
    }
}
