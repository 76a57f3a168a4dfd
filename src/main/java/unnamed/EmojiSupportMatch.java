/*
 * Int-backed value type whose equality and hash depend on the int alone. describe names 0, 1 and 2
 * as EmojiSupportMatch.Default, None and All. Any other value is rendered as Invalid(value=N); for
 * example, 7 becomes Invalid(value=7). toString delegates to describe.
 */
package unnamed;

public final class EmojiSupportMatch {
    public static final EmojiSupportMatchCompanion Companion = new EmojiSupportMatchCompanion();

    public final int value;

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    public static String describe(int v) {
        if (v == 0) {
            return "EmojiSupportMatch.Default";
        }

        if (v == 1) {
            return "EmojiSupportMatch.None";
        }

        if (v == 2) {
            return "EmojiSupportMatch.All";
        }

        return StringFormatter2.concatWithChar("Invalid(value=", v, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof EmojiSupportMatch)) {
            return false;
        }

        return this.value == ((EmojiSupportMatch)object).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return EmojiSupportMatch.describe(this.value);
    }
}
