/*
 * Error result whose identity is its type alone. Any two NullLinkError instances are equal, share
 * one fixed hash code and print the same text, whatever name, other and value were passed.
 */
package unnamed;

public final class NullLinkError extends ErrorResult2 {
    public NullLinkError(String name, String other, boolean value) {
        super(name, other, value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof NullLinkError;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1786736101;
    }

    @Override
    public final String toString() {
        return "ERROR_NULL_LINK(message=ERROR_NULL_LINK)";
    }
}
