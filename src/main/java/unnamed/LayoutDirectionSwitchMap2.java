/*
 * Maps LayoutDirection ordinals to switch cases, Ltr to 1 and Rtl to 2. Any other ordinal stays 0,
 * and a constant missing at runtime is skipped by the NoSuchFieldError catch.
 */
package unnamed;

/**
 * Switch map from {@code LayoutDirection} ordinals to switch positions.
 */
public abstract class LayoutDirectionSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$LayoutDirection;

    static {
        int[] is = new int[LayoutDirection.values().length];
        try {
            is[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutDirection = is;
    }
}
