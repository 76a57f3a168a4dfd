/*
 * Path command that holds one x coordinate, passes 3 to its superclass, and uses value equality on
 * x.
 */
package unnamed;

public final class HorizontalTo extends OptionFlags {
    public final float x;

    public HorizontalTo(float f) {
        super(3);
        this.x = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in line with Float.hashCode.
        return Float.compare(this.x, ((HorizontalTo) obj).x) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HorizontalTo(x=");
        return ComposeTraceCheck.appendFloatAndClose(sb, this.x, ')');
    }
}
