/*
 * Maps Severity ordinals to switch case numbers 1 to 3 for WARNING, ERROR and HIDDEN. Other
 * constants keep 0, and a missing constant is skipped rather than failing class initialization.
 */
package unnamed;

public abstract class SeveritySwitchMap {
    public static final int[] $SwitchMap$unnamed$Severity;

    static {
        int[] iArr = new int[Severity.values().length];
        try {
            iArr[Severity.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Severity.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Severity.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$Severity = iArr;
    }
}
