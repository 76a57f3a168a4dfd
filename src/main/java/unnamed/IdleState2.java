/*
 * A state value carrying a count. Equality and hash depend on count alone, so two instances with
 * count 3 are equal.
 */
package unnamed;

public final class IdleState2 extends StateBase {
    public final int count;

    public IdleState2(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState2)) {
            return false;
        }
        return this.count == ((IdleState2) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // StringFormatter2 wraps count between the "IDLE(count=" prefix and the ")" suffix.
        return StringFormatter2.wrapInt(this.count, "IDLE(count=", ")");
    }
}
