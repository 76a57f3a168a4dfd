/*
 * Lookup table from EdgeAlignment ordinals to the switch case numbers 1 to 3.
 */
package unnamed;

public abstract class EdgeAlignmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$EdgeAlignment = new int[EdgeAlignment.values().length];

    static {
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0, which
        // matches no case.
        try {
            $SwitchMap$unnamed$EdgeAlignment[EdgeAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EdgeAlignment[EdgeAlignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EdgeAlignment[EdgeAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
