/*
 * Builds a table once, at class load, that turns each SelectionHandle ordinal into the case
 * numbers 1 to 3 used by switches over that enum.
 */
package unnamed;

// Maps each selection handle's ordinal to its switch case index.
public abstract class CursorSwitchMap {
    public static final int[] $SwitchMap$unnamed$SelectionHandle;

    static {
        // The array is sized from values(), so every ordinal is a valid index, and any handle not
        // assigned below keeps 0.
        int[] ordinals = new int[SelectionHandle.values().length];
        // Each assignment is guarded separately, so a missing constant costs only its own slot,
        // which stays 0.
        try {
            ordinals[SelectionHandle.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SelectionHandle.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SelectionHandle.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SelectionHandle = ordinals;
    }
}
