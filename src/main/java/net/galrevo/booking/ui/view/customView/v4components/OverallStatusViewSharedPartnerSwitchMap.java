/*
 * Builds two ordinal-to-case tables for the enums of OverallStatusViewSharedPartner in one static
 * initializer. DisplayStatusMode maps Cumulative to 1 and Divided to 2. DateSpanFilter maps only
 * All to 1, Today to 2 and ThisMonth to 3, so any other DateSpanFilter ordinal reads 0. Each
 * assignment has its own NoSuchFieldError catch, so a missing constant leaves just its slot at 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class OverallStatusViewSharedPartnerSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewSharedPartner$DateSpanFilter;

    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewSharedPartner$DisplayStatusMode;
    // Maps enum ordinals to switch case indices.
    static {
        // The DisplayStatusMode table comes first and is published before the local array is
        // replaced.
        int[] map = new int[OverallStatusViewSharedPartner.DisplayStatusMode.values().length];

        try {
            map[OverallStatusViewSharedPartner.DisplayStatusMode.Cumulative.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusViewSharedPartner.DisplayStatusMode.Divided.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewSharedPartner$DisplayStatusMode = map;
        // A new array is made here rather than reusing the old one, so the DateSpanFilter entries
        // never touch the published DisplayStatusMode table; it is sized by
        // DateSpanFilter.values().
        map = new int[OverallStatusViewSharedPartner.DateSpanFilter.values().length];

        try {
            map[OverallStatusViewSharedPartner.DateSpanFilter.All.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusViewSharedPartner.DateSpanFilter.Today.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OverallStatusViewSharedPartner.DateSpanFilter.ThisMonth.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$OverallStatusViewSharedPartner$DateSpanFilter = map;
    }
}
