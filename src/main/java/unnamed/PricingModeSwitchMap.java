/*
 * Maps PricingMode ordinals to switch case numbers, PRICE to 1 and PERCENT to 2; any other ordinal
 * stays 0.
 */
package unnamed;

public abstract class PricingModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$PricingMode;

    static {
        int[] map = new int[PricingMode.values().length];
        try {
            map[PricingMode.PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PricingMode.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PricingMode = map;
    }
}
