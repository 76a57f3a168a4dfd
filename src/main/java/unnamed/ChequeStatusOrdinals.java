/*
 * Builds a table from each ChequeStatus ordinal to a case number from 1 to 4 in a local array,
 * then publishes it through the static final field.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public abstract class ChequeStatusOrdinals {
    public static final int[] $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus;

    static {
        int[] ordinals = new int[ChequeStatus.values().length];
        // A constant missing at run time throws NoSuchFieldError here; catching it keeps that slot
        // at 0 and lets the other entries load.
        try {
            ordinals[ChequeStatus.SPENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.BOUNCED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus = ordinals;
    }
}
