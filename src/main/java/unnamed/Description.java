/*
 * Wraps one non-null string as a display item, with equality, hash and text form all based on that
 * string.
 */
package unnamed;

public final class Description extends DisplayItem {
    public final String description;

    public Description(String str) {
        // getClass() throws NullPointerException for a null argument, so description is never null
        // and hashCode can call it directly.
        str.getClass();
        this.description = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Description)) {
            return false;
        }
        if (!ComposeHelpers.areEqual(this.description, ((Description) other).description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.wrap("Description(description=", this.description, ")");
    }
}
