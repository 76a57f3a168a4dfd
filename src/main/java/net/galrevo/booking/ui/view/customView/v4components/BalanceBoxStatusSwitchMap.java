/*
 * Builds a table once, when the class is first initialized, that turns a
 * BalanceBoxCustomView.BalanceBoxStatus ordinal into a case number: Empty gives 1, Green gives 2
 * and Red gives 3. A constant missing at run time raises NoSuchFieldError, which is caught so that
 * its slot stays 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class BalanceBoxStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$BalanceBoxCustomView$BalanceBoxStatus;

    // Maps enum ordinals to switch case indices.
    static {
        // The array is sized from values(), so any ordinal indexes in range, and an ordinal with
        // no entry below reads 0.
        int[] map = new int[BalanceBoxCustomView.BalanceBoxStatus.values().length];

        try {
            map[BalanceBoxCustomView.BalanceBoxStatus.Empty.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[BalanceBoxCustomView.BalanceBoxStatus.Green.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[BalanceBoxCustomView.BalanceBoxStatus.Red.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$BalanceBoxCustomView$BalanceBoxStatus = map;
    }
}
