/*
 * Immutable holder of four float padding values (start, end, top, bottom), with one shared
 * all-zero ZERO instance created in the static initializer. Equality and hashing both use all four
 * fields, and toString lists them in start, end, top, bottom order.
 */
package unnamed;

import sh.calvin.reorderable.AbsolutePixelPadding$Companion;

public final class AbsolutePixelPadding {
    public static final AbsolutePixelPadding ZERO;
    public final float bottom;

    public final float end;
    public final float start;
    public final float top;

    static {
        new AbsolutePixelPadding$Companion(null);
        ZERO = new AbsolutePixelPadding(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public AbsolutePixelPadding(float f, float f2, float f3, float f4) {
        this.start = f;
        this.end = f2;
        this.top = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsolutePixelPadding absolutePixelPadding)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN values count as equal here while 0.0f
        // and -0.0f do not.
        return Float.compare(this.start, absolutePixelPadding.start) == 0 && Float.compare(this.end, absolutePixelPadding.end) == 0 && Float.compare(this.top, absolutePixelPadding.top) == 0 && Float.compare(this.bottom, absolutePixelPadding.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashCodes.addFloat(this.top, HashCodes.addFloat(this.end, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbsolutePixelPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return StringBuilders.appendLast(sb, this.bottom, ')');
    }
}
