/*
 * Maps each FocusStateKind ordinal to a fixed case number from 1 to 4 so a switch can branch on
 * the enum. Each assignment catches NoSuchFieldError, so a constant that cannot be resolved leaves
 * its slot at 0 instead of failing class initialization.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$FocusStateKind;

    static {
        int[] map = new int[FocusStateKind.values().length];
        try {
            map[FocusStateKind.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateKind.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateKind.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusStateKind.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusStateKind = map;
    }
}
