/*
 * Three page element kinds. The entries list is built once from values(), in declaration order.
 */
package unnamed;

public enum PageElement {
    Tabs,
    Divider,
    Indicator;

    private static final ExtendedReadOnlyList $ENTRIES = EnumEntryLists.of(values());

    public static ExtendedReadOnlyList getEntries() {
        return $ENTRIES;
    }
}
