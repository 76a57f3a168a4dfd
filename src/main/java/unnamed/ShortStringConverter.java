/*
 * Singleton converter between String and Short, in both directions.
 */
package unnamed;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class ShortStringConverter extends Converter implements Serializable {
    public static final ShortStringConverter INSTANCE = new ShortStringConverter();

    @Override // java.lang.Object
    public final String toString() {
        return "Shorts.stringConverter()";
    }

    @Override // com.google.common.base.Converter
    public final Object doForward(Object obj) {
        String str = (String) obj;
        // Short.decode accepts decimal, hex with 0x, 0X or #, and octal with a leading 0, each
        // with an optional sign; it throws NumberFormatException for text out of range. Example:
        // "0x7FFF" gives 32767, but "40000" fails.
        return Short.decode(str);
    }

    @Override // com.google.common.base.Converter
    public final Object doBackward(Object obj) {
        // Backward conversion gives the decimal form, so "0x10" round-trips to "16".
        return ((Short) obj).toString();
    }
}
