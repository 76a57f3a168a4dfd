/*
 * Converts between a String and its ASCII form by identity: values are cast to String on the way
 * out and returned unchanged on the way in.
 */
package unnamed;

public final class StringAsciiCodec implements AsciiConverter {
    @Override
    public final String toAsciiString(Object obj) {
        return (String) obj;
    }

    @Override
    public final Object parseAsciiString(String str) {
        return str;
    }
}
