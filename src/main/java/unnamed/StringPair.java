/*
 * Holds two text tokens; asString returns only the first token's text, and the second does not
 * affect it.
 */
package unnamed;

public final class StringPair extends TextSource {

    public final TextToken first;
    public final TextToken second;

    public StringPair(TextToken first, TextToken second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String asString() {
        return this.first.text;
    }
}
