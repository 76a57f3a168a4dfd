/*
 * Switch lookup table for ChequeStatus that maps the ordinals of six constants to case numbers 1
 * through 6, in the order PENDING, CLEARED, BOUNCED, SPENT, PAID, RECEIVED. Any other ordinal
 * keeps 0, which matches no case. A listed constant absent at run time is skipped through the
 * caught NoSuchFieldError, leaving its slot at 0.
 */
package unnamed;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$ChequeStatus;

    static {
        int[] iArr = new int[ChequeStatus.values().length];
        try {
            iArr[ChequeStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChequeStatus.CLEARED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChequeStatus.BOUNCED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ChequeStatus.SPENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ChequeStatus.PAID.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ChequeStatus.RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$unnamed$ChequeStatus = iArr;
    }
}
