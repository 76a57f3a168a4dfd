/*
 * Immutable pair of an int index and an optional value, with equality, hashing and a text form
 * based on both parts.
 */
package unnamed;

import java.util.Objects;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue other = (IndexedValue) obj;
        if (this.index != other.index) {
            return false;
        }
        // Objects.equals lets two null values compare equal.
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Index 2 with a null value hashes to 62; a non-null value adds its own hash code.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
