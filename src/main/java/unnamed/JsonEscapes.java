/*
 * Lookup tables of JSON escapes for character codes below 93. printQuoted writes quoted strings
 * from escapeTable, and hexDigit builds the unicode escapes. escapeFlags is nonzero exactly where
 * escapeTable has an entry.
 */
package unnamed;

public abstract class JsonEscapes {
    // Escape sequence for each character below 93 that must be escaped, else null
    public static final String[] escapeTable;
    // 1 for characters written as a unicode escape, else the character written after the backslash
    public static final byte[] escapeFlags;

    static {
        String[] stringArray = new String[93];
        // Every code below 32 first gets a unicode escape with four lowercase hex digits; for
        // example, 31 ends in 001f. Five of these are then replaced by two-character forms.
        for (int c = 0; c < 32; c++) {
            stringArray[c] = "\\u" + hexDigit(c >> 12) + hexDigit(c >> 8) + hexDigit(c >> 4) + hexDigit(c);
        }
        stringArray[34] = "\\\"";
        stringArray[92] = "\\\\";
        stringArray[9] = "\\t";
        stringArray[8] = "\\b";
        stringArray[10] = "\\n";
        stringArray[13] = "\\r";
        stringArray[12] = "\\f";
        escapeTable = stringArray;
        byte[] byArray = new byte[93];
        for (int c = 0; c < 32; c++) {
            byArray[c] = 1;
        }
        byArray[34] = 34;
        byArray[92] = 92;
        byArray[9] = 116;
        byArray[8] = 98;
        byArray[10] = 110;
        byArray[13] = 114;
        byArray[12] = 102;
        escapeFlags = byArray;
    }

    // Appends the value as a quoted, escaped JSON string
    public static final void printQuoted(StringBuilder builder, String value) {
        builder.append('"');
        int length = value.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char charAt = value.charAt(index);
            String[] table = escapeTable;
            // Codes of 93 and above, including all non-ASCII characters, are copied as they are.
            // Example: a"b appends a, then the escaped quote, then the tail b after the loop.
            if (charAt < table.length && table[charAt] != null) {
                builder.append(value, start, index);
                builder.append(table[charAt]);
                start = index + 1;
            }
        }
        // start is still 0 only when nothing was escaped, so the value goes in whole; an empty
        // value yields just two quotes.
        if (start != 0) {
            builder.append(value, start, value.length());
        } else {
            builder.append(value);
        }
        builder.append('"');
    }

    public static final char hexDigit(int n) {
        int n2 = n & 15;
        if (n2 < 10) {
            n2 += 48;
        } else {
            n2 += 87;
        }
        return (char) n2;
    }
}
