package unnamed;

public enum DiscountType {
    PERCENT,
    PRICE;

    /**
     * Built once in declaration order, PERCENT then PRICE; getEntries returns this same instance.
     */
    private static final ExtendedReadOnlyList $ENTRIES = CommonUtils2.createEnumAdapter(DiscountType.values());
    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
