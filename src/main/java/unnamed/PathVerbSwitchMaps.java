/*
 * Maps each PathVerb ordinal to a case number from 1 to 5 in the order Move, Line, Quadratic,
 * Conic, Cubic.
 */
package unnamed;

public abstract class PathVerbSwitchMaps {
    public static final int[] $SwitchMap$unnamed$PathVerb;

    static {
        int[] mapping = new int[PathVerb.values().length];

        try {
            mapping[PathVerb.Move.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[PathVerb.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[PathVerb.Quadratic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[PathVerb.Conic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[PathVerb.Cubic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        // The field is assigned only after every entry has been tried, and a constant missing at
        // run time leaves its slot at 0.
        $SwitchMap$unnamed$PathVerb = mapping;
    }
}
