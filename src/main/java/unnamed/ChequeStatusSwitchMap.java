/*
 * Builds two lookup tables, indexed by ChequeStatus ordinal, that turn each status into a small
 * case number for switch statements. Both tables hold the same four statuses but number them in
 * different orders.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public abstract class ChequeStatusSwitchMap {
    public static final int[] $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus;
    public static final int[] SWITCH_MAP;

    static {
        // Sized from values() so every ordinal is a valid index; a status not listed keeps the
        // default 0. For example, CLEARED maps to 1 here but to 3 in the second table.
        int[] ordinals = new int[ChequeStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing from the enum at run time
            // leaves only its own slot at 0 while the rest are still filled.
            ordinals[ChequeStatus.CLEARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.SPENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.BOUNCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChequeStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$galrevo$booking$cheque$domain$model$ChequeStatus = ordinals;
        // Second ordering: PENDING 1, BOUNCED 2, CLEARED 3, SPENT 4.
        int[] cases = new int[ChequeStatus.values().length];
        try {
            cases[ChequeStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.BOUNCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.SPENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = cases;
    }
}
