/*
 * Exposes a char array as a CharSequence, holding the array itself and fixing its length at
 * construction.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CharArrayCharSequence implements CharSequence {

    public final char[] chars;
    public final int length;

    public CharArrayCharSequence(final char[] array) {
        this.chars = array;
        this.length = array.length;
    }

    @Override
    public final char charAt(final int n) {
        return this.chars[n];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(final int n, int m) {
        // Clamps only the end to the length; the start and range checks are left to
        // concatToString.
        m = Math.min(m, this.length);
        return StringsKt.concatToString(this.chars, n, m);
    }

    @Override
    public final String toString() {
        final char[] x = this.chars;
        final int y = this.length;
        // The min of the length with itself is the full length, so the whole array is converted.
        return StringsKt.concatToString(x, 0, Math.min(y, y));
    }
}
