/*
 * Maps each LayoutDirectionMode ordinal to a switch case number: Ltr to 1, Rtl to 2, and any other
 * ordinal to 0.
 */
package unnamed;

public abstract class TextDirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutDirectionMode;

    static {
        int[] mapping = new int[LayoutDirectionMode.values().length];
        try {
            // Each assignment is guarded, so a missing constant is skipped and its slot stays 0.
            mapping[LayoutDirectionMode.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDirectionMode.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutDirectionMode = mapping;
    }
}
