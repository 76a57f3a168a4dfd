/*
 * A character-range token whose kind is its text in single quotes, and which equals another token
 * of the same type with the same text.
 */
package unnamed;

public final class QuotedTextToken extends CharRangeNode {
    public QuotedTextToken(char[] chars) {
        super(chars);
    }

    public static QuotedTextToken fromString(String text) {
        QuotedTextToken quotedTextToken = new QuotedTextToken(text.toCharArray());
        quotedTextToken.start = 0L;
        // The end is set to length minus one, so "ab" gives start 0 and end 1, and an empty string
        // gives end -1.
        quotedTextToken.setEnd(text.length() - 1);
        return quotedTextToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof QuotedTextToken) && getText().equals(((QuotedTextToken) obj).getText())) {
            return true;
        }
        // A token of another type, or one with different text, falls back to the parent's
        // equality.
        return super.equals(obj);
    }

    @Override
    public final String getKind() {
        return "'" + getText() + "'";
    }
}
