/*
 * Maps VarianceKind ordinals to case numbers: IN to 1, INVARIANT to 2, OUT to 3, and any other
 * constant to 0. A constant missing at run time is skipped through NoSuchFieldError rather than
 * failing class setup.
 */
package unnamed;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$unnamed$VarianceKind;

    static {
        int[] iArr = new int[VarianceKind.values().length];
        try {
            iArr[VarianceKind.IN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VarianceKind.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VarianceKind.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$VarianceKind = iArr;
    }
}
