/*
 * Reads a string through one cursor, pos, that each consuming call moves forward. Guava's
 * checkState throws IllegalStateException when input is exhausted or the expected text is absent.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

public final class CharScanner {
    public final String input;
    public int pos = 0;

    public CharScanner(String str) {
        this.input = str;
    }

    public final void consume(char c) {
        Preconditions.checkState(hasMore());
        Preconditions.checkState(peek() == c);
        this.pos++;
    }

    public final String consumeMatching(CharMatcher charMatcher) {
        int i = this.pos;
        String sReadWhile = readWhile(charMatcher);
        Preconditions.checkState(this.pos != i);
        return sReadWhile;
    }

    public final boolean hasMore() {
        int i = this.pos;
        return i >= 0 && i < this.input.length();
    }

    public final char peek() {
        Preconditions.checkState(hasMore());
        return this.input.charAt(this.pos);
    }

    public final String readWhile(CharMatcher charMatcher) {
        Preconditions.checkState(hasMore());
        int i = this.pos;
        // indexIn returns -1 when every remaining character matches, so pos becomes -1 and hasMore
        // stays false from then on. Reading letters from 0 over "ab1" gives "ab" with pos 2; over
        // "abc" it gives "abc" with pos -1.
        this.pos = charMatcher.negate().indexIn(this.input, i);
        return hasMore() ? this.input.substring(i, this.pos) : this.input.substring(i);
    }
}
