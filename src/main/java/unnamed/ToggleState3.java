/*
 * Immutable holder of an InheritanceMode and two booleans, compared and hashed by all three
 * fields.
 */
package unnamed;

public final class ToggleState3 {
    public final boolean first;
    public final InheritanceMode mode;
    public final boolean second;

    /**
     * Both constructors yield the same state, Inherit mode with first and second true, so any two
     * instances built here are equal.
     */
    public ToggleState3() {
        InheritanceMode mode = InheritanceMode.Inherit;
        this.mode = mode;
        this.first = true;
        this.second = true;
    }

    public ToggleState3(int i) {
        InheritanceMode mode = InheritanceMode.Inherit;
        this.mode = mode;
        this.first = true;
        this.second = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleState3)) {
            return false;
        }
        ToggleState3 toggleState3 = (ToggleState3) obj;
        return this.mode == toggleState3.mode && this.second == toggleState3.second && this.first == toggleState3.first;
    }

    public final int hashCode() {
        // Combines the mode's hash with first through BuilderUtils.combineHash, then adds the hash
        // of second.
        int hash = BuilderUtils.combineHash(this.mode.hashCode() * 31, 29791, this.first);
        return Boolean.hashCode(this.second) + hash;
    }
}
