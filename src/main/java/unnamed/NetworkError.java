/*
 * A data error that wraps a caught Exception, exposes its message and compares by the wrapped
 * exception.
 */
package unnamed;

import java.util.Objects;

public final class NetworkError extends DataError {

    public final String message;

    public final Exception original;

    public NetworkError(Exception original) {
        this.original = original;
        // original must not be null, because its message is read here and its hashCode is used in
        // hashCode.
        this.message = original.getMessage();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkError) {
                NetworkError error = (NetworkError) other;
                // Two wrappers are equal when their exceptions are equal. Unless the exception
                // class overrides equals, that means the same instance.
                if (Objects.equals(this.original, error.original)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.original.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(original=" + this.original + ")";
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
