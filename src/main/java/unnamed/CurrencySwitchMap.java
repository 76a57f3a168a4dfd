/*
 * Maps CurrencyUnit ordinals to case numbers, TOMAN to 1 and RIAL to 2; any other or missing
 * constant leaves its slot at 0.
 */
package unnamed;

public abstract class CurrencySwitchMap {
    public static final int[] $SwitchMap$unnamed$CurrencyUnit;

    static {
        int[] ordinals = new int[CurrencyUnit.values().length];
        try {
            ordinals[CurrencyUnit.TOMAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrencyUnit.RIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CurrencyUnit = ordinals;
    }
}
