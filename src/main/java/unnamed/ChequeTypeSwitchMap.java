/*
 * Builds two lookup tables from enum ordinal to switch case number, one for ChequeType and one for
 * ChequeStatus. Each array is sized to the enum's current value count, and a constant not listed
 * keeps 0, which sends a switch to its default branch. Each store sits in a NoSuchFieldError
 * catch, so a constant that is missing at runtime leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeType;

public abstract class ChequeTypeSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeType;
    public static final int[] $SwitchMap$unnamed$ChequeStatus;

    static {
        int[] iArr = new int[ChequeType.values().length];
        try {
            iArr[ChequeType.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChequeType.RECEIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeType = iArr;
        int[] iArr2 = new int[ChequeStatus.values().length];
        try {
            iArr2[ChequeStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[ChequeStatus.CLEARED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ChequeStatus.BOUNCED.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ChequeStatus.SPENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$unnamed$ChequeStatus = iArr2;
    }
}
