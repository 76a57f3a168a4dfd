/*
 * Six cheque field kinds; getEntries returns a Kotlin EnumEntries built once from values(), so it
 * keeps declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChequeField {
    AMOUNT,
    SAYADI_NUMBER,
    DUE_DATE,
    ISSUER_BANK,
    RECEIVER_NATIONAL_CODE,
    ISSUER_NATIONAL_CODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
