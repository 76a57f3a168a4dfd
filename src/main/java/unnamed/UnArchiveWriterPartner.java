/*
 * Event value carrying one writer id, with equality, hash and string form based only on that id.
 */
package unnamed;

public final class UnArchiveWriterPartner implements LiveBillEvent {
    public final String writerId;

    public UnArchiveWriterPartner(String writerId) {
        this.writerId = writerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnArchiveWriterPartner) {
                // equals and hashCode both call methods on writerId, so a null id throws
                // NullPointerException in this instance.
                if (this.writerId.equals(((UnArchiveWriterPartner) obj).writerId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.writerId.hashCode();
    }

    @Override
    public final String toString() {
        return "UnArchiveWriterPartner(writerId=" + this.writerId + ")";
    }
}
