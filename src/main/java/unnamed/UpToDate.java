/*
 * A state value that holds one flag, canDodge, which is also passed to UpdateState. Equality and
 * hash depend only on that flag, and toString prints it as UP_TO_DATE(canDodge=...).
 */
package unnamed;

public final class UpToDate extends UpdateState {
    public final boolean canDodge;

    public UpToDate(boolean z) {
        super(z);
        this.canDodge = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpToDate)) {
            return false;
        }
        UpToDate other = (UpToDate) obj;
        return this.canDodge == other.canDodge;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canDodge);
    }

    @Override
    public final String toString() {
        return "UP_TO_DATE(canDodge=" + this.canDodge + ")";
    }
}
