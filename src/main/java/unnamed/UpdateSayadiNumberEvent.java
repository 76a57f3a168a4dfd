package unnamed;

public final class UpdateSayadiNumberEvent extends ChequeEvent {
    public final String sayadiNumber;

    /**
     * sayadiNumber must be non-null, because equals and hashCode dereference it.
     */
    public UpdateSayadiNumberEvent(String sayadiNumber) {
        this.sayadiNumber = sayadiNumber;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            return object instanceof UpdateSayadiNumberEvent && this.sayadiNumber.equals(((UpdateSayadiNumberEvent)object).sayadiNumber);
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.sayadiNumber.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("UpdateSayadiNumber(sayadiNumber=", this.sayadiNumber, ")");
    }
}
