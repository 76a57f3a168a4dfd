/*
 * Payment methods, each pairing a lowercase code with a Persian display title.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionType {
    CASH("cash", "نقدی"),
    CARD_TO_CARD("card_to_card", "کارت به کارت"),
    POS("pos", "پوز"),
    ONLINE("online", "پرداخت آنلاین"),
    PAYA("paya", "پایا"),
    SATNA("satna", "ساتنا"),
    BANK_TRANSFER("bank_transfer", "حواله"),
    /**
     * This title contains U+200C, a zero-width non-joiner, so string comparisons against it must
     * keep that character.
     */
    CHEQUE("cheque", "چک پاس\u200cشده"),
    POL("pol", "پل"),
    OTHER("other", "سایر");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;
    private final String title;

    TransactionType(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
