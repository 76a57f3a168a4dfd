/*
 * Wraps a single int as a value type. Two instances are equal and share a hash code exactly when
 * their ints match, and toString renders the value as AutoClearFocusBehavior(value=N).
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AutoClearFocusBehavior)) {
            return false;
        }

        return this.value == ((AutoClearFocusBehavior)object).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringFormatter2.concatWithChar("AutoClearFocusBehavior(value=", this.value, ')');
    }
}
