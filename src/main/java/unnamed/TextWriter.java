package unnamed;

/**
 * Writes raw text, single characters, long values and quoted strings.
 */
public interface TextWriter {
    void write(String text);

    void writeChar(char c);

    /**
     * Takes a long, so int and smaller values widen to it without their own overload.
     */
    void writeLong(long value);

    void writeQuoted(String str);
}
