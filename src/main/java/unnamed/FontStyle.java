/*
 * Value wrapper around an int font style code, where 0 reads as Normal and 1 as Italic. Instances
 * are compared and hashed by that code alone.
 */
package unnamed;

public final class FontStyle {
    public static final FontStyleCompanion Companion;
    public final int style;

    static {
        // The single companion instance is created once, when the class is first initialized.
        Companion = new FontStyleCompanion();
    }

    public FontStyle(int style) {
        this.style = style;
    }

    /**
     * Any code other than 0 or 1, for example 2 or -1, yields "Invalid". The constructor itself
     * accepts any int.
     */
    public static String nameOf(int style) {
        if (style == 0) {
            return "Normal";
        }
        if (style == 1) {
            return "Italic";
        }
        return "Invalid";
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle)) {
            return false;
        }
        if (this.style == ((FontStyle) obj).style) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    public final String toString() {
        return nameOf(this.style);
    }
}
