/*
 * Lookup table that maps AnchorSide ordinals to case numbers 1 to 5, so switch statements can
 * branch on a plain int. Each assignment catches NoSuchFieldError, so a constant that is absent at
 * runtime only leaves its slot at 0.
 */
package unnamed;

public abstract class AlignmentSwitchMap {
    /**
     * The array is sized by the enum's value count. A slot that is never assigned stays 0, and no
     * case number uses 0.
     */
    public static final int[] $SwitchMap$unnamed$AnchorSide = new int[AnchorSide.values().length];

    static {
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorSide[AnchorSide.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
