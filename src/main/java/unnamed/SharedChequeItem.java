/*
 * Value wrapper around a non-null SharedCheque whose equality, hash and text all delegate to that
 * cheque.
 */
package unnamed;

import java.util.Objects;

public final class SharedChequeItem {
    public SharedChequeItem(final SharedCheque cheque) {
        // getClass() throws NullPointerException for a null cheque, so hashCode can call
        // cheque.hashCode() directly.
        cheque.getClass();
        this.cheque = cheque;
    }

    public final SharedCheque cheque;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SharedChequeItem)) {
            return false;
        }
        final SharedChequeItem sharedChequeItem = (SharedChequeItem) o;
        return Objects.equals(this.cheque, sharedChequeItem.cheque);
    }

    @Override
    public final int hashCode() {
        return this.cheque.hashCode();
    }

    @Override
    public final String toString() {
        return "SharedChequeItem(cheque=" + this.cheque + ")";
    }
}
