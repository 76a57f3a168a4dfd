package unnamed;

import androidx.compose.ui.unit.Dp;

public final class FixedThreshold {
    public final float offset;

    public FixedThreshold(float offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedThreshold)) {
            return false;
        }
        return Dp.equals_impl0(this.offset, ((FixedThreshold) other).offset);
    }

    @Override
    public int hashCode() {
        return Dp.hashCode_impl(this.offset);
    }

    @Override
    public String toString() {
        return "FixedThreshold(offset=" + Dp.toString_impl(this.offset) + ')';
    }
}
