/*
 * Lists four cheque states, each with an int value, a display title and a colour held as a long.
 * Three colours come from ColorKt.Color and the fourth from ColorPalette.spentColor.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public enum ChequeStatus2 {
    PENDING(0, "جاری", ColorKt.Color(4289415100L)),
    CLEARED(1, "پاس شده", ColorKt.Color(4288652466L)),
    BOUNCED(2, "برگشتی", ColorKt.Color(4294675456L)),
    SPENT(3, "خرج شده", ColorPalette.spentColor);

    /**
     * Built once in the static initializer from values(), so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES;
    private final long color;
    private final String title;
    /**
     * For each constant, value equals its ordinal: 0 for PENDING up to 3 for SPENT.
     */
    private final int value;

    static {
        kotlin.enums.EnumEntries extendedReadOnlyListCreateEnumAdapter;
        extendedReadOnlyListCreateEnumAdapter = kotlin.enums.EnumEntriesKt.enumEntries(values());
        $ENTRIES = extendedReadOnlyListCreateEnumAdapter;
    }

    ChequeStatus2(int i, String str, long j) {
        this.value = i;
        this.title = str;
        this.color = j;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final long getColor_0d7_KjU() {
        return this.color;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getValue() {
        return this.value;
    }
}
