/*
 * Immutable pair of paragraph indents stored as packed TextUnit longs: one for the first line and
 * one for the following lines. Default uses 0 sp for both.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextIndent {
    public static final TextIndentCompanion Companion = new TextIndentCompanion();
    public static final TextIndent Default = new TextIndent(TextUnitKt.getSp(0), TextUnitKt.getSp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent that = (TextIndent) other;
        // Compares the packed TextUnit values, so both the number and the unit must match; 0.sp
        // and 0.em are not equal.
        if (!TextUnit.equals_impl0(this.firstLine, that.firstLine)) {
            return false;
        }
        return TextUnit.equals_impl0(this.restLine, that.restLine);
    }

    @Override
    public final int hashCode() {
        // Combines firstLine and then restLine with multiplier 31, covering the same fields that
        // equals compares.
        return TextUnit.hashCode_impl(this.restLine) + (TextUnit.hashCode_impl(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        // Each indent is formatted by TextUnit's own toString, which includes the unit.
        String firstLineStr = TextUnit.toString_impl(this.firstLine);
        String restLineStr = TextUnit.toString_impl(this.restLine);
        return "TextIndent(firstLine=" + firstLineStr + ", restLine=" + restLineStr + ")";
    }
}
