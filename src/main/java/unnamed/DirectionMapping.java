/*
 * Maps Direction ordinals to switch case numbers: BACKWARD to 1, FORWARD to 2, any other constant
 * 0. A missing constant leaves its slot 0.
 */
package unnamed;

public abstract class DirectionMapping {
    public static final int[] $SwitchMap$unnamed$Direction;

    static {
        int[] mapping = new int[Direction.values().length];
        try {
            mapping[Direction.BACKWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Direction = mapping;
    }
}
