/*
 * Maps each AxisOrientation ordinal to a fixed case number, with Vertical as 1 and Horizontal as
 * 2; other slots stay 0.
 */
package unnamed;

public abstract class OrientationSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$AxisOrientation;

    static {
        int[] mapping = new int[AxisOrientation.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError, which is ignored so that its
            // slot stays 0.
            mapping[AxisOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AxisOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AxisOrientation = mapping;
    }
}
