/*
 * Holds a non-null name string, compares and hashes by that string, and renders it through
 * toString as Class(name=…).
 */
package unnamed;

import java.util.Objects;

public final class ResourceName extends TypeDescriptor {

    public final String value;

    public ResourceName(String str) {
        super();
        // getClass on a null str throws NullPointerException, which rejects null names before the
        // field is set.
        str.getClass();
        this.value = str;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceName)) {
            return false;
        }
        ResourceName resourceName = (ResourceName) obj;
        return Objects.equals(value, resourceName.value);
    }

    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendWrapped(new StringBuilder("Class(name="), value, ')');
    }
}
