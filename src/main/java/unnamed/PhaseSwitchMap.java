/*
 * Lookup table mapping each Phase ordinal to case number 1, 2 or 3 for switch statements. Any
 * ordinal not listed stays 0, and a listed constant missing at run time is skipped through the
 * caught NoSuchFieldError.
 */
package unnamed;

public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$Phase;

    static {
        int[] iArr = new int[Phase.values().length];
        try {
            iArr[Phase.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Phase.ON.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Phase.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$Phase = iArr;
    }
}
