/*
 * Builds, at class initialization, a ten-character string of "H" and a two-line string that
 * repeats it around a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class SeparatorConstants {
    public static final String separatorPadding;
    public static final String separatorPaddingPair;

    static {
        separatorPadding = StringsKt.repeat("H", 10);
        // Example: "HHHHHHHHHH\nHHHHHHHHHH", 21 characters in all.
        separatorPaddingPair = SeparatorConstants.separatorPadding + "\n" + SeparatorConstants.separatorPadding;
    }
}
