/*
 * Four resend choices, each carrying a fixed display title, plus an entries list built once from
 * values().
 */
package unnamed;

public enum ResendOption {
    INITIAL("ارسال مجدد"),
    SMS("ارسال دوباره"),
    CALL("ارسال دوباره (تماس)"),
    CONTACT_SUPPORT("برای ورود نیاز به کمک دارم");
    
    private static final kotlin.enums.EnumEntries $ENTRIES;
    private final String title;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private ResendOption(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
    
    static {
        // Runs in the static initializer after all constants exist, so the entries list holds them
        // in declaration order.
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
