/*
 * A validation failure that carries a message; equality, hashing and toString all depend on that
 * message alone.
 */
package unnamed;

public final class InvalidResult implements ValidationOutcome {
    public final String message;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A non-null message is needed, since equals and hashCode call methods on it. The same
            // instance counts as equal before any check.
            if (!(obj instanceof InvalidResult) || !this.message.equals(((InvalidResult) obj).message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(message=" + this.message + ")";
    }

    public InvalidResult(String str) {
        this.message = str;
    }
}
