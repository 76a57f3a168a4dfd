/*
 * Pairs an integer sort code with a display label, and declares four shared options with codes
 * 1001 to 1004.
 */
package unnamed;

/**
 * equals is not overridden, so two options with the same code differ unless they are one object.
 */
public final class SortOption {
    public final int code;
    public final String label;
    public static final SortOption OPTION_1004 = new SortOption(1004, "\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a");
    public static final SortOption OPTION_1003 = new SortOption(1003, "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a");
    public static final SortOption OPTION_1001 = new SortOption(1001, "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646");
    public static final SortOption OPTION_1002 = new SortOption(1002, "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646");

    public SortOption(final int code, final String label) {
        this.code = code;
        this.label = label;
    }
}
