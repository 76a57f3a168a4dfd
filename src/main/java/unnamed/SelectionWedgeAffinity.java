/*
 * Value pair of a start and an end ohd, with equality, hashing and a text form built from both.
 */
package unnamed;

public final class SelectionWedgeAffinity {
    public final ohd endAffinity;
    public final ohd startAffinity;

    public SelectionWedgeAffinity(final ohd startAffinity, final ohd endAffinity) {
        this.startAffinity = startAffinity;
        this.endAffinity = endAffinity;
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionWedgeAffinity)) {
            return false;
        }
        // Fields are compared by reference, not with equals, so both must be the identical
        // instances.
        if (this.startAffinity != ((SelectionWedgeAffinity) o).startAffinity) {
            b = false;
        }
        return b ? (this.endAffinity == ((SelectionWedgeAffinity) o).endAffinity) : false;
    }

    @Override
    public int hashCode() {
        // Combined as start * 31 + end; both fields must be non-null, because hashCode is called
        // on each.
        final int startAffinity = this.startAffinity.hashCode();
        return this.endAffinity.hashCode() + startAffinity * 31;
    }

    @Override
    public String toString() {
        return "SelectionWedgeAffinity(startAffinity=" + this.startAffinity + ", endAffinity=" + this.endAffinity + ')';
    }
}
