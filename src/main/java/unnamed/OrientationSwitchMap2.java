/*
 * Maps each LayoutOrientation ordinal to a switch case: Vertical 1, Horizontal 2, others 0; a
 * NoSuchFieldError leaves that slot 0.
 */
package unnamed;

public abstract class OrientationSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$LayoutOrientation;

    static {
        int[] is = new int[LayoutOrientation.values().length];
        try {
            is[LayoutOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutOrientation = is;
    }
}
