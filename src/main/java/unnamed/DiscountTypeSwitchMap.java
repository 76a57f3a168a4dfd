/*
 * Lookup table that translates DiscountType ordinals into the small case numbers used by switch
 * statements over that enum.
 */
package unnamed;

public abstract class DiscountTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DiscountType;

    static {
        // Sized to the enum's values at load time. PRICE maps to 1, PERCENT to 2, and any other
        // ordinal stays 0.
        int[] map = new int[DiscountType.values().length];
        try {
            map[DiscountType.PRICE.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            map[DiscountType.PERCENT.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }

        $SwitchMap$unnamed$DiscountType = map;
    }
}
