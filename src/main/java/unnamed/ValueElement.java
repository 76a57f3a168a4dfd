/*
 * Immutable name and value pair with value equality, a matching hash and a string form; value may
 * be null.
 */
package unnamed;

public final class ValueElement {

    public final String name;

    public final Object value;

    public ValueElement(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueElement)) {
            return false;
        }
        ValueElement valueElement = (ValueElement) other;
        if (!ObjectUtils.safeEquals(this.name, valueElement.name)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(this.value, valueElement.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, so hashing throws NullPointerException when name is null.
        // A null value adds 0, so such an element hashes to name.hashCode() * 31.
        int hashCode = this.name.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "ValueElement(name=" + this.name + ", value=" + this.value + ")";
    }
}
