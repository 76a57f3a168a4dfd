/*
 * Key wrapper whose equality is reference identity of the wrapped value. Two distinct objects that
 * are equal by content still give different keys.
 */
package unnamed;

public final class IdentityKey extends Key2 {
    public final Object value;

    public IdentityKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Key2) {
            // Compares with ==, not equals. Identical values always share a hashCode, so equals
            // and hashCode stay consistent.
            return this.value == ((IdentityKey) (Key2) o).value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // value must be non-null here.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return ValueTextBuilder.finish(new StringBuilder("Identifier{value="), this.value, "}");
    }
}
