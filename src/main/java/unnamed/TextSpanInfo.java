/*
 * Mutable text span with value equality over text, start and end. Text is compared null-safely
 * through TextUtils.equals, so two null texts match.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class TextSpanInfo implements SpanInfo {
    /**
     * The fields are public and non-final, so changing one after the object is used as a hash key
     * changes its hash and makes lookups under the old hash miss.
     */
    public String text;
    public int start;
    public int end;

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int getEnd() {
        return this.end;
    }

    @Override
    public final int getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSpanInfo)) {
            return false;
        }
        TextSpanInfo textSpanInfo = (TextSpanInfo) obj;
        return TextUtils.equals(this.text, textSpanInfo.text) && this.start == textSpanInfo.start && this.end == textSpanInfo.end;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.text, Integer.valueOf(this.start), Integer.valueOf(this.end));
    }
}
