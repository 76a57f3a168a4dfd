/*
 * Text motion described by an integer linearity code and a subpixel flag. Static and Animated are
 * the two predefined instances, and equality compares both fields.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotionCompanion Companion = new TextMotionCompanion();
    public static final TextMotion Static = new TextMotion(2, false);
    public static final TextMotion Animated = new TextMotion(1, true);
    public final int linearity;
    public final boolean subpixel;

    public TextMotion(int linearity, boolean subpixel) {
        this.linearity = linearity;
        this.subpixel = subpixel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) other;
        if (this.linearity != textMotion.linearity) {
            return false;
        }
        return this.subpixel == textMotion.subpixel;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; for example, Animated gives 1 *
        // 31 + 1231 = 1262.
        return Boolean.hashCode(this.subpixel) + (Integer.hashCode(this.linearity) * 31);
    }

    @Override
    public final String toString() {
        // Output depends on matching one of the two constants, so any other combination, for
        // example new TextMotion(1, false), prints as "Invalid" even though it can be constructed.
        if (equals(Static)) {
            return "TextMotion.Static";
        }
        if (equals(Animated)) {
            return "TextMotion.Animated";
        }
        return "Invalid";
    }
}
