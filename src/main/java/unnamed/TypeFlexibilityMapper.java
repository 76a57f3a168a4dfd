/*
 * Builds, once at class load, a table from each TypeFlexibility constant's ordinal to the case
 * number that switch statements use.
 */
package unnamed;

public abstract class TypeFlexibilityMapper {
    // Case index for each TypeFlexibility constant, used by switch statements.
    public static final int[] $SwitchMap$unnamed$TypeFlexibility;

    static {
        // Sized to all constants, so any constant not listed stays 0 and falls to the default
        // branch. Each NoSuchFieldError catch skips a missing constant instead of failing class
        // initialisation.
        int[] cases = new int[TypeFlexibility.values().length];
        try {
            cases[TypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TypeFlexibility.INFLEXIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TypeFlexibility = cases;
    }
}
