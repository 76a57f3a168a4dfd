/*
 * Value holder for one description string, with equals, hashCode and toString that use only that
 * string. The string must be non-null, because equals and hashCode dereference it.
 */
package unnamed;

public final class UpdateDescription extends fw0 {
    public final String description;

    public UpdateDescription(String description) {
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateDescription)) {
            return false;
        }
        // Two descriptions are equal exactly when their strings are equal, so hashCode uses the
        // string's hash to match.
        return this.description.equals(((UpdateDescription) other).description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    /**
     * Passes the prefix, the description and ")" to StringFormatter.concatString.
     */
    @Override
    public final String toString() {
        return StringFormatter.concatString("UpdateDescription(description=", this.description, ")");
    }
}
