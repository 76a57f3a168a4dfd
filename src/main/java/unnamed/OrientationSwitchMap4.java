/*
 * Ordinal-indexed table giving Vertical case 1 and Horizontal case 2. Each entry is filled in its
 * own try, so a missing constant leaves only that slot at 0.
 */
package unnamed;

public abstract class OrientationSwitchMap4 {

    public static final int[] $SwitchMap$unnamed$Orientation;

    static {
        int[] ordinals = new int[Orientation.values().length];
        try {
            ordinals[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Orientation = ordinals;
    }
}
