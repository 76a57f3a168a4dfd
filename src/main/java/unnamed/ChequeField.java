package unnamed;

public enum ChequeField {
    AMOUNT,
    SAYADI_NUMBER,
    DUE_DATE,
    ISSUER_BANK,
    RECEIVER_NATIONAL_CODE,
    ISSUER_NATIONAL_CODE;

    /**
     * Built once from values(), which is declaration order, so reordering the constants reorders
     * the entries.
     */
    private static final be4 $ENTRIES = DateFormatter.createEnumAdapter(values());

    public static be4 getEntries() {
        return $ENTRIES;
    }
}
