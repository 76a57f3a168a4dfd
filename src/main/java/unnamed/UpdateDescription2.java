/*
 * UI intent that carries a new description string, compared and hashed by that string. toString
 * prints it under the name UpdateDescription.
 */
package unnamed;

public final class UpdateDescription2 extends UiIntent {
    public final String description;

    public UpdateDescription2(String str) {
        this.description = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // description must be non-null, because equals and hashCode dereference it.
        return this == obj || ((obj instanceof UpdateDescription2) && this.description.equals(((UpdateDescription2) obj).description));
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateDescription(description=" + this.description + ")";
    }
}
