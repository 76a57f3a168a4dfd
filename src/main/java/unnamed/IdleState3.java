/*
 * Value-style state holding a single count. equals and hashCode depend on count alone, so two
 * instances with equal counts are interchangeable. toString hands the count to StringFormatter2
 * together with an IDLE(count= prefix and a ) suffix.
 */
package unnamed;

public final class IdleState3 extends BaseStateValue {
    public final int count;

    public IdleState3(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState3)) {
            return false;
        }
        IdleState3 idleState3 = (IdleState3) obj;
        return this.count == idleState3.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringFormatter2.format(this.count, "IDLE(count=", ")");
    }
}
