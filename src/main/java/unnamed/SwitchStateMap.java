/*
 * Builds a lookup table from FocusStateKind ordinals to the numbers 1 to 4, for switching on that
 * enum. Each entry sits in its own try, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialization.
 */
package unnamed;

public abstract class SwitchStateMap {

    public static final int[] $SwitchMap$unnamed$FocusStateKind;

    static {
        // Sized from the current enum, so every ordinal is a valid index; unmapped slots stay 0.
        int[] ordinals = new int[FocusStateKind.values().length];
        try {
            ordinals[FocusStateKind.Captured.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStateKind.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStateKind.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusStateKind.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStateKind = ordinals;
    }
}
