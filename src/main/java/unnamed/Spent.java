/*
 * Status-transition value identified only by its cheque id. Equality, hash and text form all use
 * the id alone, so two instances with the same id are interchangeable.
 */
package unnamed;

public final class Spent implements StatusTransition {
    public final String chequeId;

    public Spent(final String chequeId) {
        this.chequeId = chequeId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof Spent) {
                final Spent cast = (Spent)other;
                if (this.chequeId.equals(cast.chequeId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chequeId.hashCode();
    }

    @Override
    public final String toString() {
        // For example, id "c1" prints Spent(chequeId=c1).
        return "Spent(chequeId=" + this.chequeId + ")";
    }
}
