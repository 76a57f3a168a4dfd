/*
 * CharSequence wrapper that pairs text with a selection range, an optional composition range, an
 * optional pair whose second element is a range, and span and annotation lists. The constructor
 * clamps each of these ranges into the text's bounds, and every CharSequence method delegates to
 * the wrapped text. equals and hashCode compare selection, composition, pair, spans and text
 * content. Two instances with equal characters but different selections are therefore not equal.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class EditableTextSequence implements CharSequence {
    public final List spans;
    public final List annotations;
    public final CharSequence text;
    public final long selection;
    public final TextRange composition;
    public final Pair pair;

    /**
     * Bits 4, 8, 16 and 32 of mask null out composition, pair, spans and annotations respectively.
     * For example, mask 20 drops composition and spans but keeps pair and annotations.
     */
    public EditableTextSequence(CharSequence charSequence, long selection, TextRange textRange, Pair pair, List list, List list2, int mask) {
        this(charSequence, selection, (mask & 4) != 0 ? null : textRange, (mask & 8) != 0 ? null : pair, (mask & 16) != 0 ? null : list, (mask & 32) != 0 ? null : list2);
    }

    private EditableTextSequence(CharSequence value, long selection, TextRange composition, Pair reply, List spans, List annotations) {
        super();
        this.spans = spans;
        this.annotations = annotations;
        // Unwraps a nested EditableTextSequence, so text never refers to another instance of this
        // class.
        this.text = value instanceof EditableTextSequence ? ((EditableTextSequence)value).text : value;
        // Clamped to the range 0 to length. For example, a selection of 3..12 over a 10-character
        // text becomes 3..10.
        this.selection = TextRangeKt.coerceIn_8ffj60Q(selection, 0, value.length());
        this.composition = composition == null ? null : TextRange.box_impl(TextRangeKt.coerceIn_8ffj60Q(composition.unbox_impl(), 0, value.length()));
        if(reply == null) {
            this.pair = null;
        }
        else {
            Object first = reply.c;
            // Only the second element is clamped, and the cast requires it to be a TextRange; the
            // first element is kept as given.
            this.pair = new Pair(first, TextRange.box_impl(TextRangeKt.coerceIn_8ffj60Q(((TextRange)reply.d).unbox_impl(), 0, value.length())));
        }
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        if(EditableTextSequence.class != other.getClass()) {
            return false;
        }

        if(!TextRange.equals_impl0(this.selection, ((EditableTextSequence)other).selection)) {
            return false;
        }

        if(!Objects.equals(this.composition, ((EditableTextSequence)other).composition)) {
            return false;
        }

        if(!Objects.equals(this.pair, ((EditableTextSequence)other).pair)) {
            return false;
        }

        if(!Objects.equals(this.spans, ((EditableTextSequence)other).spans)) {
            return false;
        }

        // contentEquals compares characters, so a String and another CharSequence with the same
        // content match.
        return StringsKt.contentEquals(this.text, ((EditableTextSequence)other).text);
    }

    @Override
    public final int hashCode() {
        // annotations takes part in neither equals nor hashCode, so instances that differ only
        // there compare equal.
        int result = this.text.hashCode() * 0x1F + TextRange.hashCode_impl(this.selection);
        result = (result * 0x1F + (this.composition == null ? 0 : TextRange.hashCode_impl(this.composition.unbox_impl()))) * 0x1F;
        result = (result + (this.pair == null ? 0 : this.pair.hashCode())) * 0x1F;
        return result + (this.spans == null ? 0 : this.spans.hashCode());
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        return this.text.subSequence(startIndex, endIndex);
    }

    @Override
    public final String toString() {
        return this.text.toString();
    }
}
