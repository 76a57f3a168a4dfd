/*
 * Immutable stroke description with value equality. The constructor fills unset parameters from a
 * bit mask, equals and hashCode cover all five fields, and toString names the cap and join codes.
 */
package unnamed;

import java.util.Objects;

public final class StrokeStyle extends p24 {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final ri9 pathEffect;

    /**
     * The last argument is a defaults mask: bit 2 restores miter 4.0, bit 4 sets cap 0, bit 8 sets
     * join 0 and bit 16 sets a null path effect, while width is always taken as passed. Example:
     * mask 6 keeps the given join and path effect but sets miter 4.0 and cap 0.
     */
    public StrokeStyle(float width, float miter, int i, int i2, ri9 ri9Var, int i3) {
        if ((i3 & 2) != 0) {
            miter = 4.0f;
        }
        if ((i3 & 4) != 0) {
            i = 0;
        }
        if ((i3 & 8) != 0) {
            i2 = 0;
        }
        if ((i3 & 16) != 0) {
            ri9Var = null;
        }
        this.width = width;
        this.miter = miter;
        this.cap = i;
        this.join = i2;
        this.pathEffect = ri9Var;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) obj;
        // Floats compare with ==, so 0.0f equals -0.0f and a NaN width never matches another
        // instance.
        return this.width == strokeStyle.width && this.miter == strokeStyle.miter && this.cap == strokeStyle.cap && this.join == strokeStyle.join && Objects.equals(this.pathEffect, strokeStyle.pathEffect);
    }

    @Override
    public final int hashCode() {
        int result = StringFormatter2.hashInt(this.join, StringFormatter2.hashInt(this.cap, RetrofitServiceFactory.hashFloat(this.miter, Float.floatToIntBits(this.width) * 31, 31), 31), 31);
        ri9 ri9Var = this.pathEffect;
        // A null path effect contributes 0.
        return result + (ri9Var != null ? ri9Var.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Stroke(width=");
        sb.append(this.width);
        sb.append(", miter=");
        sb.append(this.miter);
        sb.append(", cap=");
        int i = this.cap;
        // Only codes 0 to 2 have names; for example, cap 5 prints as Unknown.
        sb.append((Object) (i == 0 ? "Butt" : i == 1 ? "Round" : i == 2 ? "Square" : "Unknown"));
        sb.append(", join=");
        int i2 = this.join;
        sb.append((Object) (i2 == 0 ? "Miter" : i2 == 1 ? "Round" : i2 == 2 ? "Bevel" : "Unknown"));
        sb.append(", pathEffect=");
        sb.append(this.pathEffect);
        sb.append(')');
        return sb.toString();
    }
}
