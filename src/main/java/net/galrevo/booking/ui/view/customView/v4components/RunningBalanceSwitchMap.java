/*
 * Fills a table once, at class initialization, from a RunningBalanceCustomView.Currency ordinal to
 * a case number: RIAL gives 1 and TOMAN gives 2. Other ordinals, and those skipped after a caught
 * NoSuchFieldError, read 0.
 */
package net.galrevo.booking.ui.view.customView.v4components;

public abstract class RunningBalanceSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$RunningBalanceCustomView$Currency;
    // Maps enum ordinals to switch case indices.
    static {
        // Sized by Currency.values(), so every ordinal is a valid index.
        int[] map = new int[RunningBalanceCustomView.Currency.values().length];

        try {
            map[RunningBalanceCustomView.Currency.RIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[RunningBalanceCustomView.Currency.TOMAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$net$galrevo$booking$ui$view$customView$v4components$RunningBalanceCustomView$Currency = map;
    }
}
