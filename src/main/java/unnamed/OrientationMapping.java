/*
 * Maps AxisOrientation ordinals to switch case numbers, Vertical 1 and Horizontal 2, with other
 * slots left 0; the NoSuchFieldError catches let loading go on if a constant is absent.
 */
package unnamed;

public abstract class OrientationMapping {
    public static final int[] $SwitchMap$unnamed$AxisOrientation;

    static {
        int[] iArr = new int[AxisOrientation.values().length];
        try {
            iArr[AxisOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AxisOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$unnamed$AxisOrientation = iArr;
    }
}
