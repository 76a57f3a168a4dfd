/*
 * Ordinal-indexed table assigning Line, Quadratic, Cubic and Done the case numbers 1 through 4, in
 * that order, for switching on PathSegmentType. Each assignment is guarded separately, so a
 * NoSuchFieldError for one constant leaves only its slot at 0, and the table is still published.
 */
package unnamed;

public abstract class PathSegmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$PathSegmentType;

    static {
        int[] ordinals = new int[PathSegmentType.values().length];
        try {
            ordinals[PathSegmentType.Line.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PathSegmentType.Quadratic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PathSegmentType.Cubic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PathSegmentType.Done.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PathSegmentType = ordinals;
    }
}
