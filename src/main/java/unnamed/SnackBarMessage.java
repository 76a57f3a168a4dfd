/*
 * Value type wrapping one message string. Equality and hashing use only that text.
 */
package unnamed;

public final class SnackBarMessage {
    public final String message;

    public SnackBarMessage(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        // Has no identity shortcut. instanceof also rejects null.
        if (!(other instanceof SnackBarMessage)) {
            return false;
        }
        // A null message throws here.
        return message.equals(((SnackBarMessage) other).message);
    }

    public final int hashCode() {
        return message.hashCode();
    }

    public final String toString() {
        return "ShowSnackBar(message=" + this.message + ")";
    }
}
