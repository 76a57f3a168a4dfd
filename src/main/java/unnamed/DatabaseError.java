/*
 * Data-layer error that wraps the Throwable from a failed database operation. The message is
 * fixed, while equality, hashing and toString follow the wrapped cause.
 */
package unnamed;

import java.util.Objects;

public final class DatabaseError extends DataError {
    public final Throwable original;
    public final String message;

    public DatabaseError(Throwable th) {
        super();
        // A null cause is rejected here with a NullPointerException.
        th.getClass();
        this.original = th;
        // Every instance gets the same text, whatever the cause.
        this.message = "Database operation failed";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatabaseError)) {
            return false;
        }
        // Throwable does not override equals, so this is an identity check unless the cause's
        // class overrides it.
        return Objects.equals(this.original, ((DatabaseError) obj).original);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        return this.original.hashCode();
    }

    @Override
    public final String toString() {
        return "DatabaseError(original=" + this.original + ")";
    }
}
