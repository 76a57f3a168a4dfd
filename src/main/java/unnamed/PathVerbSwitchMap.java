/*
 * Maps each PathVerb ordinal to a fixed case number from 1 to 7, in the order Move, Line,
 * Quadratic, Conic, Cubic, Close, Done. Switches over PathVerb can then work through this table.
 */
package unnamed;

public abstract class PathVerbSwitchMap {
    public static final int[] $SwitchMap$unnamed$PathVerb;

    static {
        int[] $EnumSwitchMapping$0 = new int[PathVerb.values().length];
        // Each lookup is guarded separately, so a constant that cannot be resolved keeps 0 without
        // stopping the remaining entries.
        try {
            $EnumSwitchMapping$0[PathVerb.Move.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Quadratic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Conic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Cubic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Close.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[PathVerb.Done.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PathVerb = $EnumSwitchMapping$0;
    }
}
