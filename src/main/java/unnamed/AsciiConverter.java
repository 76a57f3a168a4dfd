/*
 * Converts values to and from an ASCII string form, in both directions.
 */
package unnamed;

public interface AsciiConverter {
    Object parseAsciiString(String str);

    String toAsciiString(Object obj);
}
