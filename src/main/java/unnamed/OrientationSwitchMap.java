/*
 * Maps each AxisOrientation ordinal to a switch case number: Vertical to 1, Horizontal to 2, and
 * any other ordinal to 0.
 */
package unnamed;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$unnamed$AxisOrientation;

    static {
        int[] mapping = new int[AxisOrientation.values().length];
        try {
            // Each assignment is guarded, so a missing constant is skipped and its slot stays 0.
            mapping[AxisOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AxisOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AxisOrientation = mapping;
    }
}
