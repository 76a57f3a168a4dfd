/*
 * Wraps one int so it can be compared and hashed by value: two instances are equal when their
 * values match, and the hash is the int's own hash.
 */
package unnamed;

public final class IndirectPointerPrimaryAxis {
    public final int value;

    public IndirectPointerPrimaryAxis(int n) {
        this.value = n;
    }

    @Override
    public final boolean equals(Object object) {
        // Any other type, or null, compares unequal.
        if (object instanceof IndirectPointerPrimaryAxis) {
            int n = ((IndirectPointerPrimaryAxis)object).value;
            int n2 = this.value;
            if (n2 == n) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
    }
}
