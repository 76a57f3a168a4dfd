/*
 * Supplies a fixed long value captured at construction.
 */
package unnamed;

public final class LongHolder implements ColorSupplier {
    public final int kind;
    public final long value;

    public LongHolder(long j, int i) {
        this.kind = i;
        this.value = j;
    }

    @Override // unnamed.ColorSupplier
    public final long invoke_0d7_KjU() {
        // Both branches return the same value, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
