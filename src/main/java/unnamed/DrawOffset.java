/*
 * Wraps a packed Compose Offset as a draw event. Equality, hashing and text all go through
 * Offset's helpers for the packed value, so two events holding the same offset are equal and hash
 * alike.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class DrawOffset implements DrawEvent {
    /**
     * Compose Offset in its packed long form, as Offset values are stored.
     */
    public final long offset;

    public DrawOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DrawOffset) && Offset.equals_impl0(this.offset, ((DrawOffset) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Offset.hashCode_impl(this.offset);
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("OnDraw(offset=", Offset.toString_impl(this.offset), ")");
    }
}
