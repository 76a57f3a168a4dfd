/*
 * Lookup table from LoadKind ordinals to case numbers 1 to 3 for switches over load kinds; any
 * unlisted constant keeps 0.
 */
package unnamed;

public abstract class RefreshModeSwitchMap {
    // Maps each LoadKind ordinal to its switch case number.
    public static final int[] $SwitchMap$unnamed$LoadKind;

    static {
        int[] ordinals = new int[LoadKind.values().length];
        // Each entry is set in its own try block, so a LoadKind constant missing at run time
        // (NoSuchFieldError) leaves only that slot at 0.
        try {
            ordinals[LoadKind.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadKind.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadKind.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LoadKind = ordinals;
    }
}
