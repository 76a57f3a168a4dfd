/*
 * A value object holding one fixed message string; equality, the hash and the text form all derive
 * from that message alone.
 */
package unnamed;

public final class EmptyState {
    public final String message;

    public EmptyState() {
        this.message = "\u0647\u06cc\u0686 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc\u200c\u0627\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.";
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance gets the same message, so any two EmptyState objects compare equal and
        // share one hash code.
        return this == obj || ((obj instanceof EmptyState) && this.message.equals(((EmptyState) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Empty(message=" + this.message + ")";
    }
}
