package unnamed;

/**
 * Represents the slots (areas) available in the scaffold layout.
 */
public enum ScaffoldSlot {
    /** Top bar area of the scaffold */
    TopBar,
    /** Main content area of the scaffold */
    MainContent,
    /** Snackbar display area */
    Snackbar,
    /** Floating action button area */
    Fab,
    /** Bottom bar area of the scaffold */
    BottomBar;

    /**
     * Built once from values(), so getEntries returns one shared list in declaration order.
     */
    private static final EnumEntries<ScaffoldSlot> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScaffoldSlot> getEntries() {
        return $ENTRIES;
    }
}
