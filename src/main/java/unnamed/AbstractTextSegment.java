package unnamed;

public abstract class AbstractTextSegment implements TextSegmentIterator {

    /**
     * Stability flag
     */
    public static final int $stable = 8;
    protected String text;
    /**
     * One array shared by every getRange call.
     */
    private final int[] segment = new int[2];

    /**
     * Returns the bounds in a reused array, or null when either is negative or both are equal.
     */
    public final int[] getRange(int min, int max) {
        // Example: getRange(2, 5) returns [2, 5], and getRange(3, 3) returns null. The array is
        // reused, so callers must copy it before calling again.
        if ((min >= 0) && (max >= 0) && (min != max)) {
            int[] seg = this.segment;
            seg[0] = min;
            seg[1] = max;
            return seg;
        }
        return null;
    }

    public final String getText() {
        String text = this.text;
        if (text == null) {
            // Reading text before setText or initialize has run throws.
            KotlinChecks.throwUninitializedPropertyAccessException("text");
            throw null;
        }
        return text;
    }

    public void initialize(String text) {
        setText(text);
    }

    public final void setText(String str) {
        this.text = str;
    }
}
