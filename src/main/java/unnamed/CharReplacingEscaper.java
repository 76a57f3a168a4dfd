/*
 * Guava char escaper that replaces every character needing escape with one shared replacement
 * array.
 */
package unnamed;

import com.google.common.escape.ArrayBasedCharEscaper;

import java.util.HashMap;

public final class CharReplacingEscaper extends ArrayBasedCharEscaper {
    public final char[] replacement;

    public CharReplacingEscaper(EscaperConfig config, HashMap map, char c) {
        // Chars from 0 up to c that are not in map pass through; the rest reach escapeUnsafe,
        // where a null label yields null, which Guava treats as no escaping.
        super(map, (char) 0, c);
        String str = config.label;
        this.replacement = str != null ? str.toCharArray() : null;
    }

    @Override
    public final char[] escapeUnsafe(char c) {
        return this.replacement;
    }
}
